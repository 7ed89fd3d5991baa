/*
 * Injects a RecoveryPasswordActivityPresenter using the stored Context, AuthRxBus and DataManager
 * providers. All three providers first go to BasePresenter_MembersInjector for the base-class
 * fields. Only mAuthRxBus is then assigned at this level. Providers are kept unresolved until
 * injectMembers or injectMAuthRxBus calls them.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryPasswordActivityPresenter_MembersInjector implements MembersInjector<RecoveryPasswordActivityPresenter> {
  /**
   * Only consumed by the base-class injection step.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public RecoveryPasswordActivityPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RecoveryPasswordActivityPresenter> create(
      Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new RecoveryPasswordActivityPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(RecoveryPasswordActivityPresenter instance) {
    // A null instance throws here before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    // Only the bus is set at this level, so the DataManager reaches the presenter solely through
    // the base-class step above.
    instance.mAuthRxBus = mAuthRxBusProvider.get();
  }

  public static void injectMAuthRxBus(RecoveryPasswordActivityPresenter instance,
      Provider<AuthRxBus> mAuthRxBusProvider) {
    // Sets just this field, and a null instance fails with a NullPointerException on the field
    // access.
    instance.mAuthRxBus = mAuthRxBusProvider.get();
  }
}
