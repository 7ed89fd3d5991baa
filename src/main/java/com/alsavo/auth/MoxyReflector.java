/*
 * Holds three class-keyed lookup tables for the Moxy MVP library: view-state providers keyed by
 * presenter class, presenter binders keyed by activity or fragment class, and state strategy
 * instances keyed by strategy class. All three maps are filled once, in the static initializer,
 * when the class is first initialized, and the three static getters then hand them out. Nothing in
 * this class changes the maps after that, so the puts below fix which presenters, views and
 * strategies can be found. A new presenter or view needs its own put here to be found through
 * these maps.
 */
package com.alsavo.auth;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity$$PresentersBinder;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity$$PresentersBinder;
import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter;
import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity$$PresentersBinder;
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryChangePasswordFragment;
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryChangePasswordFragment$$PresentersBinder;
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryPasswordFragment;
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryPasswordFragment$$PresentersBinder;
import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity$$PresentersBinder;
import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter;
import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity;
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity$$PresentersBinder;
import com.alsavo.auth.logic.userdetail.fragments.ActivityHistoryFragment;
import com.alsavo.auth.logic.userdetail.fragments.ActivityHistoryFragment$$PresentersBinder;
import com.alsavo.auth.logic.userdetail.fragments.ChangePasswordFragment;
import com.alsavo.auth.logic.userdetail.fragments.ChangePasswordFragment$$PresentersBinder;
import com.alsavo.auth.logic.userdetail.fragments.ChangeUserInfoFragment;
import com.alsavo.auth.logic.userdetail.fragments.ChangeUserInfoFragment$$PresentersBinder;
import com.alsavo.auth.logic.userdetail.fragments.DeleteAccountFragment;
import com.alsavo.auth.logic.userdetail.fragments.DeleteAccountFragment$$PresentersBinder;
import com.alsavo.auth.logic.userdetail.fragments.UserProfileFragment;
import com.alsavo.auth.logic.userdetail.fragments.UserProfileFragment$$PresentersBinder;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter$$ViewStateProvider;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members, so the maps are shared by every caller rather than held per instance.
 */
public class MoxyReflector {

   /**
    * Created at its declaration, which runs before the static block below because it appears first
    * in the source. The block's puts rely on the map already existing, and moving this initializer
    * after the block would make them throw NullPointerException.
    */
   private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
   /**
    * Maps each activity or fragment class to a list of binder objects; it is assigned only inside
    * the static block below.
    */
   private static Map<Class<?>, List<Object>> sPresenterBinders;
   /**
    * Maps each strategy class to one instance of that same class, so each strategy is a single
    * shared object rather than one created per lookup.
    */
   private static Map<Class<?>, Object> sStrategies;

   static {

      // Eleven presenter classes are registered, each paired with its own ViewStateProvider
      // object. Values are stored as Object, so a caller must cast them, and putting a class twice
      // would keep only the last value, since HashMap replaces on duplicate keys.
      sViewStateProviders.put(ModuleSignInPresenter.class, new ModuleSignInPresenter$$ViewStateProvider());

      sViewStateProviders.put(ModuleRecoveryPasswordPresenter.class, new ModuleRecoveryPasswordPresenter$$ViewStateProvider());

      sViewStateProviders.put(RecoveryChangePasswordPresenter.class, new RecoveryChangePasswordPresenter$$ViewStateProvider());

      sViewStateProviders.put(RecoveryPasswordActivityPresenter.class, new RecoveryPasswordActivityPresenter$$ViewStateProvider());

      sViewStateProviders.put(ModuleRegistrationPresenter.class, new ModuleRegistrationPresenter$$ViewStateProvider());

      sViewStateProviders.put(ActivityHistoryPresenter.class, new ActivityHistoryPresenter$$ViewStateProvider());

      sViewStateProviders.put(ChangePasswordPresenter.class, new ChangePasswordPresenter$$ViewStateProvider());

      sViewStateProviders.put(ChangeUserInfoFragmentPresenter.class, new ChangeUserInfoFragmentPresenter$$ViewStateProvider());

      sViewStateProviders.put(DeleteAccountFragmentPresenter.class, new DeleteAccountFragmentPresenter$$ViewStateProvider());

      sViewStateProviders.put(UserProfileActivityPresenter.class, new UserProfileActivityPresenter$$ViewStateProvider());

      sViewStateProviders.put(UserProfileFragmentPresenter.class, new UserProfileFragmentPresenter$$ViewStateProvider());


      // Twelve view classes are registered here; for a view class missing from this map, get
      // returns null instead of a binder list.
      sPresenterBinders = new HashMap<>();

      // Arrays.asList wraps the single binder in a fixed-size list of length one: callers can read
      // or set its element, but add or remove throws UnsupportedOperationException.
      sPresenterBinders.put(com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity.class, Arrays.<Object>asList(new com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity.class, Arrays.<Object>asList(new com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity.class, Arrays.<Object>asList(new com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.recoverypassword.fragments.RecoveryChangePasswordFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.recoverypassword.fragments.RecoveryChangePasswordFragment$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.recoverypassword.fragments.RecoveryPasswordFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.recoverypassword.fragments.RecoveryPasswordFragment$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity.class, Arrays.<Object>asList(new com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.userdetail.activities.UserProfileActivity.class, Arrays.<Object>asList(new com.alsavo.auth.logic.userdetail.activities.UserProfileActivity$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.userdetail.fragments.ActivityHistoryFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.userdetail.fragments.ActivityHistoryFragment$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.userdetail.fragments.ChangePasswordFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.userdetail.fragments.ChangePasswordFragment$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.userdetail.fragments.ChangeUserInfoFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.userdetail.fragments.ChangeUserInfoFragment$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.userdetail.fragments.DeleteAccountFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.userdetail.fragments.DeleteAccountFragment$$PresentersBinder()));

      sPresenterBinders.put(com.alsavo.auth.logic.userdetail.fragments.UserProfileFragment.class, Arrays.<Object>asList(new com.alsavo.auth.logic.userdetail.fragments.UserProfileFragment$$PresentersBinder()));


      // Only three strategies are registered; AddToEndSingleStrategy, which IBaseMvpView names in
      // its StateStrategyType annotation, is one of them.
      sStrategies = new HashMap<>();

      // Each value is a new instance of its own key class, so a lookup by class returns an object
      // of exactly that type.
      sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());

      sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());

      sStrategies.put(SkipStrategy.class, new SkipStrategy());

   }

   /**
    * Returns the live map, not a copy, so any put or remove a caller makes is visible to every
    * other caller of this getter.
    */
   public static Map<Class<?>, Object> getViewStateProviders() {
      return sViewStateProviders;
   }

   /**
    * Same live-map rule as the provider getter; each value is the fixed-size one-element list
    * built in the static block.
    */
   public static Map<Class<?>, List<Object>> getPresenterBinders() {
      return sPresenterBinders;
   }

   /**
    * Returns the shared strategy map; looking up a strategy class that was not put above yields
    * null.
    */
   public static Map<Class<?>, Object> getStrategies() {
      return sStrategies;
   }

}
