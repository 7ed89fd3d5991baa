/*
 * Fills the dependencies of a ModuleRecoveryPasswordPresenter from three providers stored at
 * construction. injectMembers passes each provider to BasePresenter_MembersInjector for the
 * base-class fields, then sets this presenter's mAuthRxBus and mDataManager itself. Providers are
 * only called during injection, never when the injector is built. The two static inject methods
 * each set one field without the null check.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleRecoveryPasswordPresenter_MembersInjector implements MembersInjector<ModuleRecoveryPasswordPresenter> {
  /**
   * Only used for the base-class context field, since this class sets no context of its own.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ModuleRecoveryPasswordPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ModuleRecoveryPasswordPresenter> create(
      Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ModuleRecoveryPasswordPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ModuleRecoveryPasswordPresenter instance) {
    // Rejects null before any provider is called, so a failed call leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    // Calls get() again instead of reusing the base step's value, so whether both fields hold the
    // same object depends on the provider's scoping.
    instance.mAuthRxBus = mAuthRxBusProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMAuthRxBus(ModuleRecoveryPasswordPresenter instance,
      Provider<AuthRxBus> mAuthRxBusProvider) {
    instance.mAuthRxBus = mAuthRxBusProvider.get();
  }

  public static void injectMDataManager(ModuleRecoveryPasswordPresenter instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
