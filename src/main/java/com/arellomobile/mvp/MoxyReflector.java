/*
 * Builds three lookup tables once, when the class is initialized. They map presenter class to
 * view-state provider, delegated class to presenter binders, and strategy class to strategy
 * instance. The app's own entries are put first, and the auth module's reflector maps are then
 * merged on top, so that module's presenters and views resolve through this same class. The three
 * getters are plain map lookups keyed by exact class, and they return null for an unregistered
 * key. getViewState casts its value to ViewStateProvider; the other two hand back what is stored.
 */
package com.arellomobile.mvp;

import com.alsavo.auction.view.create.CreateLocationFilterActivity;
import com.alsavo.auction.view.create.CreateLocationFilterActivity$$PresentersBinder;
import com.alsavo.auction.view.create.CreateLocationFilterActivityPresenter;
import com.alsavo.auction.view.create.CreateLocationFilterActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.create.CreateSkillActivity;
import com.alsavo.auction.view.create.CreateSkillActivity$$PresentersBinder;
import com.alsavo.auction.view.create.CreateSkillActivityPresenter;
import com.alsavo.auction.view.create.CreateSkillActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.filters.category.CategoryFilterActivity;
import com.alsavo.auction.view.filters.category.CategoryFilterActivity$$PresentersBinder;
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter;
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.filters.location.LocationFilterActivity;
import com.alsavo.auction.view.filters.location.LocationFilterActivity$$PresentersBinder;
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter;
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.filters.select.SelectCategoryActivity;
import com.alsavo.auction.view.filters.select.SelectCategoryActivity$$PresentersBinder;
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter;
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.MenuActivity;
import com.alsavo.auction.view.menu.MenuActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.MenuActivityPresenter;
import com.alsavo.auction.view.menu.MenuActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.account.MyAccountFragment;
import com.alsavo.auction.view.menu.account.MyAccountFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.account.MyAccountFragmentPresenter;
import com.alsavo.auction.view.menu.account.MyAccountFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.deals.DealActivity;
import com.alsavo.auction.view.menu.deals.DealActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.deals.DealActivityPresenter;
import com.alsavo.auction.view.menu.deals.DealActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.deals.DealDetailFragment;
import com.alsavo.auction.view.menu.deals.DealDetailFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.deals.DealDetailFragmentPresenter;
import com.alsavo.auction.view.menu.deals.DealDetailFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.deals.ExchangesFragment;
import com.alsavo.auction.view.menu.deals.ExchangesFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.deals.ExchangesFragmentPresenter;
import com.alsavo.auction.view.menu.deals.ExchangesFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.desires.DesireActivity;
import com.alsavo.auction.view.menu.desires.DesireActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.desires.DesireActivityPresenter;
import com.alsavo.auction.view.menu.desires.DesireActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragment;
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragmentPresenter;
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragment;
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragmentPresenter;
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.proposals.OfferMapCustomerFragment;
import com.alsavo.auction.view.menu.proposals.OfferMapCustomerFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.proposals.ProposalActivity;
import com.alsavo.auction.view.menu.proposals.ProposalActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.proposals.ProposalActivityPresenter;
import com.alsavo.auction.view.menu.proposals.ProposalActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.proposals.ProposalMapFragmentPresenter;
import com.alsavo.auction.view.menu.proposals.ProposalMapFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragment;
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragment$$PresentersBinder;
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragmentPresenter;
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragmentPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.skill.general.ServicesActivity;
import com.alsavo.auction.view.menu.skill.general.ServicesActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.skill.general.ServicesActivityPresenter;
import com.alsavo.auction.view.menu.skill.general.ServicesActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivity;
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivityPresenter;
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.skill.my.MyServicesActivity;
import com.alsavo.auction.view.menu.skill.my.MyServicesActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityPresenter;
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivity;
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivityPresenter;
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivity;
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivity$$PresentersBinder;
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivityPresenter;
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivityPresenter$$ViewStateProvider;
import com.alsavo.auction.view.splash.SplashActivity;
import com.alsavo.auction.view.splash.SplashActivity$$PresentersBinder;
import com.alsavo.auction.view.splash.SplashActivityPresenter;
import com.alsavo.auction.view.splash.SplashActivityPresenter$$ViewStateProvider;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's reflector, as moxy-compiler generates it: the app's own presenters, views and
 * strategies, then all those of the packages named in @RegisterMoxyReflectorPackages.
 */
public final class MoxyReflector {

   /**
    * Presenter class to its ViewStateProvider; getViewState casts each value, so a value of
    * another type would fail there with ClassCastException.
    */
   private static Map<Class<?>, Object> sViewStateProviders;
   /**
    * Delegated class to a list of PresentersBinder objects; each app entry below is a one-element
    * list.
    */
   private static Map<Class<?>, List<Object>> sPresenterBinders;
   /**
    * Strategy class to one instance of that strategy.
    */
   private static Map<Class<?>, Object> sStrategies;

   static {
      // The fields are written only inside this block, which the JVM runs once when the class is
      // first initialized, before any getter can return.
      sViewStateProviders = new HashMap<>();
      // Keys are presenter classes, so a lookup matches only that exact class: a subclass of a
      // registered presenter gets null from getViewState.
      sViewStateProviders.put(CreateLocationFilterActivityPresenter.class, new CreateLocationFilterActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(CreateSkillActivityPresenter.class, new CreateSkillActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(CategoryFilterActivityPresenter.class, new CategoryFilterActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(LocationFilterActivityPresenter.class, new LocationFilterActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(SelectCategoryActivityPresenter.class, new SelectCategoryActivityPresenter$$ViewStateProvider());
      // HashMap keeps no insertion order, and each key is a distinct Class object, so the order of
      // these puts has no effect on lookups.
      sViewStateProviders.put(MenuActivityPresenter.class, new MenuActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(MyAccountFragmentPresenter.class, new MyAccountFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(DealActivityPresenter.class, new DealActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(DealDetailFragmentPresenter.class, new DealDetailFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(ExchangesFragmentPresenter.class, new ExchangesFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(DesireActivityPresenter.class, new DesireActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(OutgoingOffersFragmentPresenter.class, new OutgoingOffersFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(IncomingOffersFragmentPresenter.class, new IncomingOffersFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(ProposalActivityPresenter.class, new ProposalActivityPresenter$$ViewStateProvider());
      // The provider and binder maps are filled independently: a presenter appears here under its
      // own class, whichever view uses it.
      sViewStateProviders.put(ProposalMapFragmentPresenter.class, new ProposalMapFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(ServiceDetailFragmentPresenter.class, new ServiceDetailFragmentPresenter$$ViewStateProvider());
      sViewStateProviders.put(ServicesActivityPresenter.class, new ServicesActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(ServiceDetailActivityPresenter.class, new ServiceDetailActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(MyServicesActivityPresenter.class, new MyServicesActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(MyServiceDetailActivityPresenter.class, new MyServiceDetailActivityPresenter$$ViewStateProvider());
      sViewStateProviders.put(ExchangeActivityPresenter.class, new ExchangeActivityPresenter$$ViewStateProvider());
      // Last of the app's providers; the auth module's providers follow at the end of the block.
      sViewStateProviders.put(SplashActivityPresenter.class, new SplashActivityPresenter$$ViewStateProvider());

      // Binders are grouped per delegated class; a list allows several binders for one class,
      // though each app entry has one.
      sPresenterBinders = new HashMap<>();
      // Arrays.asList returns a fixed-size list, so code that gets it from getPresenterBinders can
      // read it but cannot add or remove binders.
      sPresenterBinders.put(CreateLocationFilterActivity.class, Arrays.<Object>asList(new CreateLocationFilterActivity$$PresentersBinder()));
      sPresenterBinders.put(CreateSkillActivity.class, Arrays.<Object>asList(new CreateSkillActivity$$PresentersBinder()));
      sPresenterBinders.put(CategoryFilterActivity.class, Arrays.<Object>asList(new CategoryFilterActivity$$PresentersBinder()));
      sPresenterBinders.put(LocationFilterActivity.class, Arrays.<Object>asList(new LocationFilterActivity$$PresentersBinder()));
      sPresenterBinders.put(SelectCategoryActivity.class, Arrays.<Object>asList(new SelectCategoryActivity$$PresentersBinder()));
      // Like providers, binders are found by exact class, so a subclass of MenuActivity would get
      // null unless it is registered itself.
      sPresenterBinders.put(MenuActivity.class, Arrays.<Object>asList(new MenuActivity$$PresentersBinder()));
      sPresenterBinders.put(MyAccountFragment.class, Arrays.<Object>asList(new MyAccountFragment$$PresentersBinder()));
      sPresenterBinders.put(DealActivity.class, Arrays.<Object>asList(new DealActivity$$PresentersBinder()));
      sPresenterBinders.put(DealDetailFragment.class, Arrays.<Object>asList(new DealDetailFragment$$PresentersBinder()));
      sPresenterBinders.put(ExchangesFragment.class, Arrays.<Object>asList(new ExchangesFragment$$PresentersBinder()));
      sPresenterBinders.put(DesireActivity.class, Arrays.<Object>asList(new DesireActivity$$PresentersBinder()));
      sPresenterBinders.put(OutgoingOffersFragment.class, Arrays.<Object>asList(new OutgoingOffersFragment$$PresentersBinder()));
      sPresenterBinders.put(IncomingOffersFragment.class, Arrays.<Object>asList(new IncomingOffersFragment$$PresentersBinder()));
      // Binder keys are view classes, unrelated to provider keys, so a view such as
      // OfferMapCustomerFragment can appear here without a presenter of a matching name above.
      sPresenterBinders.put(OfferMapCustomerFragment.class, Arrays.<Object>asList(new OfferMapCustomerFragment$$PresentersBinder()));
      sPresenterBinders.put(ProposalActivity.class, Arrays.<Object>asList(new ProposalActivity$$PresentersBinder()));
      sPresenterBinders.put(ServiceDetailFragment.class, Arrays.<Object>asList(new ServiceDetailFragment$$PresentersBinder()));
      sPresenterBinders.put(ServicesActivity.class, Arrays.<Object>asList(new ServicesActivity$$PresentersBinder()));
      sPresenterBinders.put(ServiceDetailActivity.class, Arrays.<Object>asList(new ServiceDetailActivity$$PresentersBinder()));
      sPresenterBinders.put(MyServicesActivity.class, Arrays.<Object>asList(new MyServicesActivity$$PresentersBinder()));
      sPresenterBinders.put(MyServiceDetailActivity.class, Arrays.<Object>asList(new MyServiceDetailActivity$$PresentersBinder()));
      sPresenterBinders.put(ExchangeActivity.class, Arrays.<Object>asList(new ExchangeActivity$$PresentersBinder()));
      // The app's list ends here; a class missing from both this list and the auth module's gets
      // null, not an empty list, from getPresenterBinders.
      sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));

      // The app registers two strategies itself; any other strategy class resolves here only if
      // the auth reflector supplies it in the merge below.
      sStrategies = new HashMap<>();
      // Each strategy is created once, and the same instance is returned for every lookup of its
      // class.
      sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
      sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());

      // Merging after the app's puts means putAll overwrites: if both modules register the same
      // key, the auth module's value wins. Reordering these lines would flip that.
      sViewStateProviders.putAll(com.alsavo.auth.MoxyReflector.getViewStateProviders());
      // Binder lists are replaced whole, not concatenated: a class present in both maps keeps only
      // the auth module's list.
      sPresenterBinders.putAll(com.alsavo.auth.MoxyReflector.getPresenterBinders());
      // Strategies merge the same way; an AddToEndStrategy entry from the auth module, for
      // example, would replace the instance made above.
      sStrategies.putAll(com.alsavo.auth.MoxyReflector.getStrategies());
   }

   /**
    * Looks up the provider for the exact presenter class and asks it for a view state; when no
    * provider is registered it returns null without calling anything.
    */
   public static Object getViewState(Class<?> presenterClass) {
      // The cast compiles because values are stored as Object; in the app's own entries the map
      // holds only providers.
      ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
      // Null here means neither the app nor the auth module registered this presenter class.
      if (viewStateProvider == null) {
         return null;
      }

      // Whatever the provider returns is passed through as Object for the caller to use.
      return viewStateProvider.getViewState();
   }

   /**
    * Returns the stored list itself, or null for an unregistered class; the app's own lists are
    * fixed-size.
    */
   public static List<Object> getPresenterBinders(Class<?> delegated) {
      return sPresenterBinders.get(delegated);
   }

   /**
    * Returns the single instance registered for the strategy class, or null when neither module
    * put one.
    */
   public static Object getStrategy(Class<?> strategyClass) {
      return sStrategies.get(strategyClass);
   }
}
