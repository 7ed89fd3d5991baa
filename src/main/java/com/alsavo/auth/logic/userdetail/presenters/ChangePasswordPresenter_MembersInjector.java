/*
 * Fills the three base presenter members of a ChangePasswordPresenter from stored providers. The
 * constructor and create keep the providers unchanged. injectMembers throws NullPointerException
 * for a null instance. Otherwise it passes the instance and each provider to
 * BasePresenter_MembersInjector, first the Context, then the AuthRxBus, then the DataManager.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    return new ChangePasswordPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // Rejecting null here keeps the base helpers from receiving a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call repeats all three assignments, so injecting twice refreshes the members from the
    // providers.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
  }
}
