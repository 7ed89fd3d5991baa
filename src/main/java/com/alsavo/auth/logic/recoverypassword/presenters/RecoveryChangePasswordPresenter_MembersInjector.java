/*
 * Injects a RecoveryChangePasswordPresenter in two stages from the stored Context, AuthRxBus and
 * DataManager providers. The base-class fields are filled first through
 * BasePresenter_MembersInjector. This class's own mAuthRxBus and mDataManager are set afterwards.
 * create only stores the providers, so no dependency is resolved until injectMembers runs. The
 * static helpers let a caller set a single field on an existing instance.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryChangePasswordPresenter_MembersInjector implements MembersInjector<RecoveryChangePasswordPresenter> {
  /**
   * Passed only to the base-class step, and never read for a field declared at this level.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public RecoveryChangePasswordPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RecoveryChangePasswordPresenter> create(
      Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new RecoveryChangePasswordPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(RecoveryChangePasswordPresenter instance) {
    // The null check comes first, so a null instance throws before any provider's get() is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    // A second get() on the same provider as the base step, so scoping decides whether the bus and
    // data manager are shared or distinct objects.
    instance.mAuthRxBus = mAuthRxBusProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMAuthRxBus(RecoveryChangePasswordPresenter instance,
      Provider<AuthRxBus> mAuthRxBusProvider) {
    instance.mAuthRxBus = mAuthRxBusProvider.get();
  }

  public static void injectMDataManager(RecoveryChangePasswordPresenter instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
