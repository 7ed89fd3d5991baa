/*
 * Fills a UserProfileFragmentPresenter's context, event bus and data manager fields from three
 * Providers that are held from construction onward. injectMembers hands the same providers to the
 * base presenter's injector, then reads each one again to assign the presenter's own fields. The
 * static single-field helpers let a caller inject one field at a time.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragmentPresenter_MembersInjector implements MembersInjector<UserProfileFragmentPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * The providers are only stored here; none is read until a presenter is injected.
   */
  public UserProfileFragmentPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {  
      this.mContextProvider = mContextProvider;
      this.mAuthRxBusProvider = mAuthRxBusProvider;
      this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<UserProfileFragmentPresenter> create(Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {  
      return new UserProfileFragmentPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileFragmentPresenter instance) {  
      // Rejecting null up front gives a clear message rather than a failure inside one of the
      // field writes.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // The base-class step runs first, so the assignments below run last and set the final values
      // of these fields.
      BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
      BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
      BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
      // Each provider is read once more here, separately from any read made by the base injector
      // above.
      instance.mAuthRxBus = mAuthRxBusProvider.get();
      instance.mContext = mContextProvider.get();
      instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Injects a value into the {@code mAuthRxBus} property of {@code instance}.
   */
  public static void injectMAuthRxBus(UserProfileFragmentPresenter instance, Provider<AuthRxBus> mAuthRxBusProvider) {  
      // Calls get() once per invocation, with no null checks on either argument.
      instance.mAuthRxBus = mAuthRxBusProvider.get();
  }

  /**
   * Injects a value into the {@code mContext} property of {@code instance}.
   */
  public static void injectMContext(UserProfileFragmentPresenter instance, Provider<Context> mContextProvider) {  
      instance.mContext = mContextProvider.get();
  }

  /**
   * Injects a value into the {@code mDataManager} property of {@code instance}.
   */
  public static void injectMDataManager(UserProfileFragmentPresenter instance, Provider<DataManager> mDataManagerProvider) {  
      instance.mDataManager = mDataManagerProvider.get();
  }
}
