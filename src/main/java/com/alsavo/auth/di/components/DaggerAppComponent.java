/*
 * Builds and holds one object graph for the app. The Builder gathers AppModule, RetrofitModule and
 * DataModule. The private constructor then runs initialize once, which wraps every module factory
 * in a DoubleCheck provider so each dependency is made at most once and reused. The graph runs as
 * a chain: the app context feeds the HTTP cache, the offline interceptor and the preferences
 * helper. Those, plus the logging and cache interceptors, build the OkHttp client. The client and
 * the Gson converter build Retrofit, which leads in turn to the authorization API, the REST API
 * and the DataManager. Per-class members injectors bundle these providers, and each inject method
 * hands its target to the matching injector.
 */
package com.alsavo.auth.di.components;

import android.content.Context;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.AuthorizationManager_MembersInjector;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.base.BaseActivity_MembersInjector;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.BaseFragment_MembersInjector;
import com.alsavo.auth.base.Navigator;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.remote.RestApi;
import com.alsavo.auth.di.modules.AppModule;
import com.alsavo.auth.di.modules.AppModule_ProvideAppContextFactory;
import com.alsavo.auth.di.modules.AppModule_ProvideNavigatorFactory;
import com.alsavo.auth.di.modules.AppModule_ProvideRxBusFactory;
import com.alsavo.auth.di.modules.DataModule;
import com.alsavo.auth.di.modules.DataModule_ProvideAuthorizationApiFactory;
import com.alsavo.auth.di.modules.DataModule_ProvideDataManagerFactory;
import com.alsavo.auth.di.modules.DataModule_ProvidePreferencesHelperFactory;
import com.alsavo.auth.di.modules.DataModule_ProvideRestApiFactory;
import com.alsavo.auth.di.modules.RetrofitModule;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideCacheFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideCacheInterceptorFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideConverterFactoryFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideGsonFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideOfflineCacheInterceptorFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideOkClientFactory;
import com.alsavo.auth.di.modules.RetrofitModule_ProvideRetrofitFactory;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity_MembersInjector;
import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter;
import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter_MembersInjector;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity_MembersInjector;
import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter_MembersInjector;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter_MembersInjector;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter_MembersInjector;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity_MembersInjector;
import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter;
import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter_MembersInjector;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter_MembersInjector;
import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter_MembersInjector;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter_MembersInjector;
import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter_MembersInjector;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter_MembersInjector;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter_MembersInjector;
import com.alsavo.auth.utils.AuthRxBus;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements AppComponent, and instances come only from builder().build() because the constructor
 * is private. Every field below is assigned exactly once inside initialize and is not reassigned
 * after construction, so all inject calls on one instance share the same provider chain.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App context provider; the cache, the offline cache interceptor, the preferences helper, every
   * presenter injector and every activity or fragment injector read from it.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<AuthRxBus> provideRxBusProvider;

  /**
   * Gson provider; its only consumer here is the converter factory provider.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<Interceptor> provideCacheInterceptorProvider;

  private Provider<Interceptor> provideOfflineCacheInterceptorProvider;

  /**
   * Preferences helper provider with three consumers: the OkHttp client, the DataManager and the
   * BaseFragment injector.
   */
  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  /**
   * OkHttp client provider that combines five upstream providers; Retrofit is its only consumer
   * here.
   */
  private Provider<OkHttpClient> provideOkClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthorizationApi> provideAuthorizationApiProvider;

  private Provider<RestApi> provideRestApiProvider;

  /**
   * DataManager provider at the end of the network chain; every presenter injector and the
   * AuthorizationManager injector use it.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Members injectors are kept as fields so that each inject call reuses one injector rather than
   * building a new one per call.
   */
  private MembersInjector<ModuleSignInPresenter> moduleSignInPresenterMembersInjector;

  private MembersInjector<ModuleRegistrationPresenter>
      moduleRegistrationPresenterMembersInjector;

  private MembersInjector<ModuleRecoveryPasswordPresenter>
      moduleRecoveryPasswordPresenterMembersInjector;

  private MembersInjector<UserProfileFragmentPresenter>
      userProfileFragmentPresenterMembersInjector;

  /**
   * Navigator provider, used only by the BaseFragment injector and the activity injectors, not by
   * any presenter injector.
   */
  private Provider<Navigator> provideNavigatorProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<ChangeUserInfoFragmentPresenter>
      changeUserInfoFragmentPresenterMembersInjector;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private MembersInjector<DeleteAccountFragmentPresenter>
      deleteAccountFragmentPresenterMembersInjector;

  private MembersInjector<ActivityHistoryPresenter> activityHistoryPresenterMembersInjector;

  private MembersInjector<RecoveryPasswordActivityPresenter>
      recoveryPasswordActivityPresenterMembersInjector;

  private MembersInjector<RecoveryChangePasswordPresenter>
      recoveryChangePasswordPresenterMembersInjector;

  private MembersInjector<UserProfileActivityPresenter>
      userProfileActivityPresenterMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<ModuleSignInActivity> moduleSignInActivityMembersInjector;

  private MembersInjector<ModuleRegistrationActivity>
      moduleRegistrationActivityMembersInjector;

  private MembersInjector<RecoveryPasswordActivity>
      recoveryPasswordActivityMembersInjector;

  private MembersInjector<AuthorizationManager> authorizationManagerMembersInjector;

  /**
   * Construction and wiring happen together, so a DaggerAppComponent cannot exist with unassigned
   * providers.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no modules set; build() must then be called on it to get a
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters. Each factory's create call receives the current value of the
   * provider fields passed to it. A provider used before its own assignment line would therefore
   * be passed as null. For example, provideGsonProvider must come before
   * provideConverterFactoryProvider, and provideOkClientProvider before provideRetrofitProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes later get() calls return the first context produced, so every consumer
    // below sees the same Context object.
    this.provideAppContextProvider =
        DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

    // The rx bus is a single shared instance for this component, so presenters and
    // AuthorizationManager all reach the same AuthRxBus through this provider.
    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

    this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));

    // Depends on provideGsonProvider assigned just above; the converter and any other Gson
    // consumer get the same Gson.
    this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory.create(builder.retrofitModule, provideGsonProvider));

    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(
                builder.retrofitModule));

    // The cache needs the app context, which is why provideAppContextProvider is assigned first.
    this.provideCacheProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideCacheFactory.create(
                builder.retrofitModule, this.provideAppContextProvider));

    // The online cache interceptor takes only the module, while the offline one below also takes
    // the app context.
    this.provideCacheInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideCacheInterceptorFactory.create(
                builder.retrofitModule));

    // Both interceptor fields have type Provider<Interceptor>. They are told apart only by which
    // factory built them and by their position in the client factory's argument list, so swapping
    // the two arguments below would still compile.
    this.provideOfflineCacheInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOfflineCacheInterceptorFactory.create(
                builder.retrofitModule, this.provideAppContextProvider));

    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            DataModule_ProvidePreferencesHelperFactory.create(
                builder.dataModule, this.provideAppContextProvider));

    // All five inputs must be assigned above this line. The client is built lazily on the first
    // get(), not here, and DoubleCheck then keeps that one client for reuse.
    this.provideOkClientProvider =
        DoubleCheck.provider(RetrofitModule_ProvideOkClientFactory.create(
                builder.retrofitModule,
                this.provideHttpLoggingInterceptorProvider,
                this.provideCacheProvider,
                this.provideCacheInterceptorProvider,
                this.provideOfflineCacheInterceptorProvider,
                this.providePreferencesHelperProvider));

    // Retrofit combines the Gson-based converter factory with the shared OkHttp client, so every
    // API built from it uses the same cache, interceptors and logging.
    this.provideRetrofitProvider =
        DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(builder.retrofitModule, this.provideConverterFactoryProvider, this.provideOkClientProvider));

    // The authorization API is obtained from the shared Retrofit; DataModule decides how.
    this.provideAuthorizationApiProvider =
        DoubleCheck.provider(
            DataModule_ProvideAuthorizationApiFactory.create(
                builder.dataModule, this.provideRetrofitProvider));

    // The REST API depends only on the authorization API provider, so it sits one step further
    // down the chain.
    this.provideRestApiProvider =
        DoubleCheck.provider(
            DataModule_ProvideRestApiFactory.create(
                builder.dataModule, this.provideAuthorizationApiProvider));

    // DataManager joins the network side (RestApi) and the local side (PreferencesHelper). Because
    // both inputs are DoubleCheck-wrapped, all DataManager consumers share the same underlying
    // objects.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataManagerFactory.create(
                builder.dataModule,
                this.provideRestApiProvider,
                this.providePreferencesHelperProvider));

    // The injectors themselves are not wrapped in DoubleCheck. They only hold provider references,
    // and since those providers are DoubleCheck-wrapped, whatever an injector obtains from them is
    // the same instance across injections.
    this.moduleSignInPresenterMembersInjector =
        ModuleSignInPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    // Registration presenter injector, with the same three inputs as the sign-in one: context, rx
    // bus and DataManager.
    this.moduleRegistrationPresenterMembersInjector =
        ModuleRegistrationPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.moduleRecoveryPasswordPresenterMembersInjector =
        ModuleRecoveryPasswordPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.userProfileFragmentPresenterMembersInjector =
        UserProfileFragmentPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    // Must stay above baseFragmentMembersInjector and the activity injectors, which all receive
    // provideNavigatorProvider.
    this.provideNavigatorProvider =
        DoubleCheck.provider(AppModule_ProvideNavigatorFactory.create(builder.appModule));

    // Unlike the presenter injectors, BaseFragment gets the navigator and preferences helper
    // instead of the rx bus and DataManager.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideNavigatorProvider,
            this.providePreferencesHelperProvider);

    // This and the following presenter injectors all share the context, rx bus and DataManager
    // trio, so every presenter reaches the same DataManager.
    this.changeUserInfoFragmentPresenterMembersInjector =
        ChangeUserInfoFragmentPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.deleteAccountFragmentPresenterMembersInjector =
        DeleteAccountFragmentPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.activityHistoryPresenterMembersInjector =
        ActivityHistoryPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.recoveryPasswordActivityPresenterMembersInjector =
        RecoveryPasswordActivityPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.recoveryChangePasswordPresenterMembersInjector =
        RecoveryChangePasswordPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    this.userProfileActivityPresenterMembersInjector =
        UserProfileActivityPresenter_MembersInjector.create(
            this.provideAppContextProvider,
            this.provideRxBusProvider,
            this.provideDataManagerProvider);

    // Each activity injector takes only the context and the navigator; no network or preferences
    // provider reaches BaseActivity or the three activity classes through this component.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            this.provideAppContextProvider, this.provideNavigatorProvider);

    this.moduleSignInActivityMembersInjector =
        ModuleSignInActivity_MembersInjector.create(
            this.provideAppContextProvider, this.provideNavigatorProvider);

    this.moduleRegistrationActivityMembersInjector =
        ModuleRegistrationActivity_MembersInjector.create(
            this.provideAppContextProvider, this.provideNavigatorProvider);

    this.recoveryPasswordActivityMembersInjector =
        RecoveryPasswordActivity_MembersInjector.create(
            this.provideAppContextProvider, this.provideNavigatorProvider);

    // AuthorizationManager is the one injected type here that gets neither the app context nor the
    // navigator, only the rx bus and DataManager.
    this.authorizationManagerMembersInjector =
        AuthorizationManager_MembersInjector.create(
            this.provideRxBusProvider, this.provideDataManagerProvider);
  }

  /**
   * Each inject method below hands the instance straight to its prebuilt injector. Calling inject
   * for a type fills that object's members from the shared providers, so for example two
   * ModuleSignInPresenter objects injected by one component receive the same DataManager.
   */
  @Override
  public void inject(ModuleSignInPresenter moduleSignInPresenter) {
    moduleSignInPresenterMembersInjector.injectMembers(moduleSignInPresenter);
  }

  @Override
  public void inject(ModuleRegistrationPresenter moduleRegistrationPresenter) {
    moduleRegistrationPresenterMembersInjector.injectMembers(moduleRegistrationPresenter);
  }

  @Override
  public void inject(ModuleRecoveryPasswordPresenter moduleRecoveryPasswordPresenter) {
    moduleRecoveryPasswordPresenterMembersInjector.injectMembers(
        moduleRecoveryPasswordPresenter);
  }

  @Override
  public void inject(UserProfileFragmentPresenter userProfileFragmentPresenter) {
    userProfileFragmentPresenterMembersInjector.injectMembers(userProfileFragmentPresenter);
  }

  /**
   * Takes exactly a BaseFragment parameter, so the injector used is the BaseFragment one built
   * with context, navigator and preferences providers.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(ChangeUserInfoFragmentPresenter changeUserInfoFragmentPresenter) {
    changeUserInfoFragmentPresenterMembersInjector.injectMembers(
        changeUserInfoFragmentPresenter);
  }

  @Override
  public void inject(ChangePasswordPresenter changePasswordPresenter) {
    changePasswordPresenterMembersInjector.injectMembers(changePasswordPresenter);
  }

  @Override
  public void inject(DeleteAccountFragmentPresenter deleteAccountFragmentPresenter) {
    deleteAccountFragmentPresenterMembersInjector.injectMembers(
        deleteAccountFragmentPresenter);
  }

  @Override
  public void inject(ActivityHistoryPresenter activityHistoryPresenter) {
    activityHistoryPresenterMembersInjector.injectMembers(activityHistoryPresenter);
  }

  /**
   * Recovery flow presenter; it receives the same DataManager as the sign-in and registration
   * presenters.
   */
  @Override
  public void inject(RecoveryPasswordActivityPresenter recoveryPasswordActivityPresenter) {
    recoveryPasswordActivityPresenterMembersInjector.injectMembers(
        recoveryPasswordActivityPresenter);
  }

  @Override
  public void inject(RecoveryChangePasswordPresenter recoveryChangePasswordPresenter) {
    recoveryChangePasswordPresenterMembersInjector.injectMembers(
        recoveryChangePasswordPresenter);
  }

  @Override
  public void inject(UserProfileActivityPresenter userProfileActivityPresenter) {
    userProfileActivityPresenterMembersInjector.injectMembers(userProfileActivityPresenter);
  }

  /**
   * Pairs with the activity injectors above, all of which take only the context and navigator
   * providers.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(ModuleSignInActivity moduleSignInActivity) {
    moduleSignInActivityMembersInjector.injectMembers(moduleSignInActivity);
  }

  @Override
  public void inject(ModuleRegistrationActivity moduleRegistrationActivity) {
    moduleRegistrationActivityMembersInjector.injectMembers(moduleRegistrationActivity);
  }

  @Override
  public void inject(RecoveryPasswordActivity recoveryPasswordActivity) {
    recoveryPasswordActivityMembersInjector.injectMembers(recoveryPasswordActivity);
  }

  /**
   * Fills AuthorizationManager from the rx bus and DataManager providers only.
   */
  @Override
  public void inject(AuthorizationManager authorizationManager) {
    authorizationManagerMembersInjector.injectMembers(authorizationManager);
  }

  /**
   * Collects the three modules before construction. Each setter returns this so calls can be
   * chained, and a later call to the same setter replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * appModule and retrofitModule are required and their absence throws IllegalStateException
     * naming the missing class, while dataModule falls back to a default. For example,
     * builder().appModule(a).build() fails on the RetrofitModule check even though dataModule was
     * never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      // A default DataModule is created only when none was supplied, so a caller-provided instance
      // is kept as is.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at the setter, so a null module fails here rather
     * than later in build().
     */
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Optional setter; skipping it makes build() use new DataModule().
     */
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      this.dataModule = dataModule;
      return this;
    }

    /**
     * Required setter; without it build() throws before any wiring starts.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      this.retrofitModule = retrofitModule;
      return this;
    }
  }
}
