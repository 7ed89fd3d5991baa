/*
 * Builds and holds the application's object graph, where the AuthorizationManager, Context, Gson,
 * HTTP cache, OkHttpClient, Retrofit, AuctionApi, PreferencesHelper, DataBase and DataManager are
 * each created on first request and then reused. Callers start from builder(), must supply an
 * AppModule, may supply a RetrofitModule and a DataModule, and then call build(). The constructor
 * wires every provider and injector in dependency order. Each inject overload then passes its
 * target to a matching MembersInjector, which fills it from the shared providers, so all
 * presenters injected by one component see the same DataManager, Context and AuthorizationManager.
 */
package com.alsavo.auction.di.components;

import android.content.Context;

import com.alsavo.auction.base.BaseActivity;
import com.alsavo.auction.base.BaseActivity_MembersInjector;
import com.alsavo.auction.base.BaseFragment;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.local.PreferencesHelper;
import com.alsavo.auction.data.local.database.DataBase;
import com.alsavo.auction.data.remote.AuctionApi;
import com.alsavo.auction.di.module.AppModule;
import com.alsavo.auction.di.module.AppModule_ProvideAppContext$app_prodReleaseFactory;
import com.alsavo.auction.di.module.AppModule_ProvideAuthorizationManager$app_prodReleaseFactory;
import com.alsavo.auction.di.module.DataModule;
import com.alsavo.auction.di.module.DataModule_ProvideAuctionApiFactory;
import com.alsavo.auction.di.module.DataModule_ProvideDataBaseFactory;
import com.alsavo.auction.di.module.DataModule_ProvideDataManagerFactory;
import com.alsavo.auction.di.module.DataModule_ProvidePreferencesHelperFactory;
import com.alsavo.auction.di.module.RetrofitModule;
import com.alsavo.auction.di.module.RetrofitModule_ProvideGsonFactory;
import com.alsavo.auction.di.module.RetrofitModule_ProvideHttpCacheFactory;
import com.alsavo.auction.di.module.RetrofitModule_ProvideOkHttpClientFactory;
import com.alsavo.auction.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.alsavo.auction.view.create.CreateLocationFilterActivityPresenter;
import com.alsavo.auction.view.create.CreateLocationFilterActivityPresenter_MembersInjector;
import com.alsavo.auction.view.create.CreateSkillActivityPresenter;
import com.alsavo.auction.view.create.CreateSkillActivityPresenter_MembersInjector;
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter;
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter_MembersInjector;
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter;
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter_MembersInjector;
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter;
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.MenuActivityPresenter;
import com.alsavo.auction.view.menu.MenuActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.account.MyAccountFragmentPresenter;
import com.alsavo.auction.view.menu.account.MyAccountFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.deals.DealActivityPresenter;
import com.alsavo.auction.view.menu.deals.DealActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.deals.DealDetailFragmentPresenter;
import com.alsavo.auction.view.menu.deals.DealDetailFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.deals.ExchangesFragmentPresenter;
import com.alsavo.auction.view.menu.deals.ExchangesFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.desires.DesireActivityPresenter;
import com.alsavo.auction.view.menu.desires.DesireActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragmentPresenter;
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragmentPresenter;
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.proposals.ProposalActivityPresenter;
import com.alsavo.auction.view.menu.proposals.ProposalActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.proposals.ProposalMapFragmentPresenter;
import com.alsavo.auction.view.menu.proposals.ProposalMapFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragmentPresenter;
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragmentPresenter_MembersInjector;
import com.alsavo.auction.view.menu.skill.general.ServicesActivityPresenter;
import com.alsavo.auction.view.menu.skill.general.ServicesActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivityPresenter;
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityPresenter;
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivityPresenter;
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivityPresenter_MembersInjector;
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivityPresenter;
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivityPresenter_MembersInjector;
import com.alsavo.auction.view.splash.SplashActivityPresenter;
import com.alsavo.auction.view.splash.SplashActivityPresenter_MembersInjector;
import com.alsavo.auth.AuthorizationManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider field per shared dependency and one MembersInjector
 * field per injectable type. Every field is set once in initialize and only read afterwards. The
 * private constructor ensures that no inject method can run on a half-wired component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached provider for the AuthorizationManager. The BaseActivity injector, the DataManager
   * factory and every presenter injector all receive it, so they share one instance per component.
   */
  private Provider<AuthorizationManager> provideAuthorizationManager$app_prodReleaseProvider;

  /**
   * Fills a BaseActivity from the AuthorizationManager provider alone; this injector takes nothing
   * else from the graph.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Gson> provideGsonProvider;

  /**
   * Cached application Context taken from AppModule. The HTTP cache, PreferencesHelper and
   * DataBase factories are all built from it, and presenters receive it directly as well.
   */
  private Provider<Context> provideAppContext$app_prodReleaseProvider;

  /**
   * Cached HTTP cache built from the Context provider; only the OkHttpClient factory consumes it.
   */
  private Provider<Cache> provideHttpCacheProvider;

  /**
   * Cached OkHttpClient built with the HTTP cache provider; only the Retrofit factory consumes it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Retrofit built from the Gson and OkHttpClient providers; only the AuctionApi factory
   * consumes it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached AuctionApi built from Retrofit. Presenters never get it directly, only through
   * DataManager.
   */
  private Provider<AuctionApi> provideAuctionApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataBase> provideDataBaseProvider;

  /**
   * Cached DataManager that combines the AuctionApi, PreferencesHelper, AuthorizationManager and
   * DataBase providers. Every presenter injector receives this provider.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Every presenter injector field from here down is created from the same three providers, in the
   * same order: DataManager, Context, AuthorizationManager.
   */
  private MembersInjector<MenuActivityPresenter> menuActivityPresenterMembersInjector;

  private MembersInjector<ExchangesFragmentPresenter> exchangesFragmentPresenterMembersInjector;

  private MembersInjector<IncomingOffersFragmentPresenter>
      incomingOffersFragmentPresenterMembersInjector;

  private MembersInjector<MyAccountFragmentPresenter> myAccountFragmentPresenterMembersInjector;

  private MembersInjector<OutgoingOffersFragmentPresenter>
      outgoingOffersFragmentPresenterMembersInjector;

  private MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector;

  private MembersInjector<CreateSkillActivityPresenter> createSkillActivityPresenterMembersInjector;

  private MembersInjector<DealActivityPresenter> dealActivityPresenterMembersInjector;

  private MembersInjector<DealDetailFragmentPresenter> dealDetailFragmentPresenterMembersInjector;

  private MembersInjector<DesireActivityPresenter> desireActivityPresenterMembersInjector;

  private MembersInjector<ServiceDetailFragmentPresenter>
      serviceDetailFragmentPresenterMembersInjector;

  private MembersInjector<CreateLocationFilterActivityPresenter>
      createLocationFilterActivityPresenterMembersInjector;

  private MembersInjector<CategoryFilterActivityPresenter>
      categoryFilterActivityPresenterMembersInjector;

  private MembersInjector<ProposalMapFragmentPresenter> proposalMapFragmentPresenterMembersInjector;

  private MembersInjector<LocationFilterActivityPresenter>
      locationFilterActivityPresenterMembersInjector;

  private MembersInjector<SelectCategoryActivityPresenter>
      selectCategoryActivityPresenterMembersInjector;

  private MembersInjector<ProposalActivityPresenter> proposalActivityPresenterMembersInjector;

  private MembersInjector<ServicesActivityPresenter> servicesActivityPresenterMembersInjector;

  private MembersInjector<MyServicesActivityPresenter> myServicesActivityPresenterMembersInjector;

  private MembersInjector<ServiceDetailActivityPresenter>
      serviceDetailActivityPresenterMembersInjector;

  private MembersInjector<MyServiceDetailActivityPresenter>
      myServiceDetailActivityPresenterMembersInjector;

  private MembersInjector<ExchangeActivityPresenter> exchangeActivityPresenterMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which guarantees that appModule is
   * set and the other two modules are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on every call; builders are not shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Marked unchecked because providers are handed to the injectors as raw Provider types.
   * Assignments run in dependency order because each factory captures a provider field's current
   * value. Moving a line above the field it reads would pass null to that factory. DoubleCheck
   * defers each wrapped factory until the first get() and returns that same result afterward.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck so the AppModule factory's result is computed on the first get() and
    // reused. Because of this, the BaseActivity injector, DataManager and all presenters hold one
    // AuthorizationManager.
    this.provideAuthorizationManager$app_prodReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthorizationManager$app_prodReleaseFactory.create(
                builder.appModule));

    // Must follow the AuthorizationManager assignment, because the injector keeps the provider
    // reference it is given at this moment.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    // Gson needs nothing from the graph besides the RetrofitModule. It must still be assigned
    // before the Retrofit provider, which reads this field.
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));

    // Context has to be ready before the HTTP cache, PreferencesHelper and DataBase factories,
    // which all capture this provider.
    this.provideAppContext$app_prodReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppContext$app_prodReleaseFactory.create(builder.appModule));

    // The network chain runs Context, then cache, then OkHttpClient, then Retrofit, then
    // AuctionApi, each step capturing the previous provider. A first request for AuctionApi
    // therefore builds the whole chain once, and later requests reuse every link.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHttpCacheFactory.create(
                builder.retrofitModule, provideAppContext$app_prodReleaseProvider));

    // Reads provideHttpCacheProvider, so this assignment has to stay below the cache assignment.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                builder.retrofitModule, provideHttpCacheProvider));

    // Needs both the Gson and the OkHttpClient providers already set; the arguments follow the
    // order module, Gson, client.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, provideGsonProvider, provideOkHttpClientProvider));

    // The only consumer of Retrofit; the resulting AuctionApi is passed on to DataManager below.
    this.provideAuctionApiProvider =
        DoubleCheck.provider(
            DataModule_ProvideAuctionApiFactory.create(
                builder.dataModule, provideRetrofitProvider));

    // PreferencesHelper and DataBase take the same Context provider, so both are bound to one
    // Context instance for the life of the component.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            DataModule_ProvidePreferencesHelperFactory.create(
                builder.dataModule, provideAppContext$app_prodReleaseProvider));

    this.provideDataBaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataBaseFactory.create(
                builder.dataModule, provideAppContext$app_prodReleaseProvider));

    // Comes last among the providers because it reads four of them; placing it above AuctionApi,
    // PreferencesHelper or DataBase would pass a null provider. Being wrapped in DoubleCheck, the
    // DataManager is one object shared by every presenter this component injects.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataManagerFactory.create(
                builder.dataModule,
                provideAuctionApiProvider,
                providePreferencesHelperProvider,
                provideAuthorizationManager$app_prodReleaseProvider,
                provideDataBaseProvider));

    // From here on, every presenter injector receives the identical trio of providers. Each of
    // these assignments must stay after provideDataManagerProvider is set, or the injector would
    // capture null.
    this.menuActivityPresenterMembersInjector =
        MenuActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.exchangesFragmentPresenterMembersInjector =
        ExchangesFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.incomingOffersFragmentPresenterMembersInjector =
        IncomingOffersFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.myAccountFragmentPresenterMembersInjector =
        MyAccountFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.outgoingOffersFragmentPresenterMembersInjector =
        OutgoingOffersFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.splashActivityPresenterMembersInjector =
        SplashActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.createSkillActivityPresenterMembersInjector =
        CreateSkillActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.dealActivityPresenterMembersInjector =
        DealActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.dealDetailFragmentPresenterMembersInjector =
        DealDetailFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.desireActivityPresenterMembersInjector =
        DesireActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.serviceDetailFragmentPresenterMembersInjector =
        ServiceDetailFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.createLocationFilterActivityPresenterMembersInjector =
        CreateLocationFilterActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.categoryFilterActivityPresenterMembersInjector =
        CategoryFilterActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.proposalMapFragmentPresenterMembersInjector =
        ProposalMapFragmentPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.locationFilterActivityPresenterMembersInjector =
        LocationFilterActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.selectCategoryActivityPresenterMembersInjector =
        SelectCategoryActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.proposalActivityPresenterMembersInjector =
        ProposalActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.servicesActivityPresenterMembersInjector =
        ServicesActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.myServicesActivityPresenterMembersInjector =
        MyServicesActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.serviceDetailActivityPresenterMembersInjector =
        ServiceDetailActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    this.myServiceDetailActivityPresenterMembersInjector =
        MyServiceDetailActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);

    // The last assignment. The inject methods rely on every injector field being non-null, which
    // holds once this method returns.
    this.exchangeActivityPresenterMembersInjector =
        ExchangeActivityPresenter_MembersInjector.create(
            (Provider) provideDataManagerProvider,
            (Provider) provideAppContext$app_prodReleaseProvider,
            (Provider) provideAuthorizationManager$app_prodReleaseProvider);
  }

  /**
   * Fills only the AuthorizationManager dependency, through the injector built from that single
   * provider.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Uses Dagger's no-op injector, so the fragment is left unchanged and nothing from the graph
   * reaches a BaseFragment through this call.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    MembersInjectors.<BaseFragment>noOp().injectMembers(baseFragment);
  }

  /**
   * Each presenter overload delegates to its own injector, which fills the presenter from the
   * shared DataManager, Context and AuthorizationManager providers. Injecting the same presenter
   * twice hands it the same cached instances again.
   */
  @Override
  public void inject(MenuActivityPresenter baseActivityPresenter) {
    menuActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  /**
   * Fragment presenters are injected exactly like activity presenters, from the same three
   * providers; nothing here treats the two kinds differently.
   */
  @Override
  public void inject(ExchangesFragmentPresenter baseFragmentPresenter) {
    exchangesFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  @Override
  public void inject(IncomingOffersFragmentPresenter baseFragmentPresenter) {
    incomingOffersFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  @Override
  public void inject(MyAccountFragmentPresenter baseFragmentPresenter) {
    myAccountFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  @Override
  public void inject(OutgoingOffersFragmentPresenter baseFragmentPresenter) {
    outgoingOffersFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  /**
   * The splash presenter gets the same DataManager instance that later screens use, so state held
   * by DataManager carries over to them.
   */
  @Override
  public void inject(SplashActivityPresenter baseActivityPresenter) {
    splashActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(CreateSkillActivityPresenter baseActivityPresenter) {
    createSkillActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(DealActivityPresenter baseActivityPresenter) {
    dealActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(DealDetailFragmentPresenter baseFragmentPresenter) {
    dealDetailFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  @Override
  public void inject(DesireActivityPresenter baseActivityPresenter) {
    desireActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(ServiceDetailFragmentPresenter baseFragmentPresenter) {
    serviceDetailFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  @Override
  public void inject(CreateLocationFilterActivityPresenter baseActivityPresenter) {
    createLocationFilterActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(CategoryFilterActivityPresenter baseActivityPresenter) {
    categoryFilterActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(ProposalMapFragmentPresenter baseFragmentPresenter) {
    proposalMapFragmentPresenterMembersInjector.injectMembers(baseFragmentPresenter);
  }

  @Override
  public void inject(LocationFilterActivityPresenter baseActivityPresenter) {
    locationFilterActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(SelectCategoryActivityPresenter baseActivityPresenter) {
    selectCategoryActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(ProposalActivityPresenter baseActivityPresenter) {
    proposalActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(ServicesActivityPresenter baseActivityPresenter) {
    servicesActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(MyServicesActivityPresenter baseActivityPresenter) {
    myServicesActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(ServiceDetailActivityPresenter baseActivityPresenter) {
    serviceDetailActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  @Override
  public void inject(MyServiceDetailActivityPresenter baseActivityPresenter) {
    myServiceDetailActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  /**
   * The overload is chosen by the argument's static type. A presenter held in a variable of a
   * supertype would pick a different overload or fail to compile, rather than reach this injector.
   */
  @Override
  public void inject(ExchangeActivityPresenter baseActivityPresenter) {
    exchangeActivityPresenterMembersInjector.injectMembers(baseActivityPresenter);
  }

  /**
   * Collects the three modules before the component is built. Only AppModule has no default,
   * because nothing here can construct one.
   */
  public static final class Builder {
    /**
     * Required. It stays null until appModule() is called, and build() checks for that.
     */
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private DataModule dataModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Validates the modules, fills in defaults, then constructs the component. For example,
     * builder().appModule(m).build() yields a component with new RetrofitModule and DataModule
     * instances. By contrast, builder().build() with no AppModule throws IllegalStateException,
     * whose message is AppModule's canonical name followed by " must be set".
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored back into the builder. Calling build() twice on one builder
      // therefore reuses the same RetrofitModule in both components, although each component still
      // caches its own provided objects.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // Same defaulting as for RetrofitModule: a new DataModule is created only if none was set,
      // and it is kept for later build() calls.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Passes the builder itself; initialize reads its three module fields directly.
      return new DaggerAppComponent(this);
    }

    /**
     * Checks null immediately through Preconditions.checkNotNull, so a null module fails here with
     * NullPointerException rather than later. Calling this again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Setting a module here means build() skips creating the default RetrofitModule;
     * null is rejected the same way as in appModule().
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Optional. It follows the same null check and last-call-wins rule as the other setters, and
     * stops build() from creating a default DataModule.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
