/*
 * Dagger's member injector for the sign-in presenter. It holds three providers, and on each
 * injectMembers call it hands each one to BasePresenter_MembersInjector, which sets the matching
 * inherited field.
 */
package com.alsavo.auth.logic.authorization.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the base presenter's context, bus and data manager. ModuleSignInPresenter has no injected fields of
 * its own.
 */
public final class ModuleSignInPresenter_MembersInjector implements MembersInjector<ModuleSignInPresenter> {
  /**
   * Providers are kept rather than values, so each injection gets its values when it runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ModuleSignInPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static MembersInjector<ModuleSignInPresenter> create(
      Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    return new ModuleSignInPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ModuleSignInPresenter instance) {
    if (instance == null) {
      // Injecting into null fails at once, before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
  }
}
