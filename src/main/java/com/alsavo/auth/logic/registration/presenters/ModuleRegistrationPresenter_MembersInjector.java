/*
 * Fills the dependency fields of a ModuleRegistrationPresenter from three Dagger providers that
 * are held from construction onward. The constructor or create captures the providers.
 * injectMembers runs the base presenter's injectors, then assigns the presenter's own context, bus
 * and data-manager fields from a get() on each provider. The static inject methods each set one
 * field, for callers that inject a single member.
 */
package com.alsavo.auth.logic.registration.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleRegistrationPresenter_MembersInjector
    implements MembersInjector<ModuleRegistrationPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ModuleRegistrationPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor; the providers are stored exactly as
   * given, with no null checks.
   */
  public static MembersInjector<ModuleRegistrationPresenter> create(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ModuleRegistrationPresenter_MembersInjector(
        mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ModuleRegistrationPresenter instance) {
    // Rejects a null target before any provider is queried, so a failed injection makes no
    // provider get() calls at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, using the same providers that the subclass assignments
    // below read from.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    instance.mContext = mContextProvider.get();
    instance.mAuthRxBus = mAuthRxBusProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMContext(
      ModuleRegistrationPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMAuthRxBus(
      ModuleRegistrationPresenter instance, Provider<AuthRxBus> mAuthRxBusProvider) {
    instance.mAuthRxBus = mAuthRxBusProvider.get();
  }

  public static void injectMDataManager(
      ModuleRegistrationPresenter instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
