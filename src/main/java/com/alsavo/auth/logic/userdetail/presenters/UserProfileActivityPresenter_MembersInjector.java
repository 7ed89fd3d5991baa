/*
 * Dagger members injector for UserProfileActivityPresenter. It keeps one provider per inherited
 * field and passes each one, with the target instance, to the BasePresenter_MembersInjector setter
 * for that field.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import android.content.Context;

import com.alsavo.auth.base.BasePresenter_MembersInjector;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the base presenter's context, bus and data manager. UserProfileActivityPresenter has no injected fields of
 * its own.
 */
public final class UserProfileActivityPresenter_MembersInjector implements MembersInjector<UserProfileActivityPresenter> {
  /**
   * Each provider is kept as given; the value it produces is up to its supplier.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Stores the three providers in the order context, bus, data manager, the same order create and
   * injectMembers use.
   */
  public UserProfileActivityPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only forwards its three arguments to the constructor.
   */
  public static MembersInjector<UserProfileActivityPresenter> create(
      Provider<Context> mContextProvider, Provider<AuthRxBus> mAuthRxBusProvider, Provider<DataManager> mDataManagerProvider) {
    return new UserProfileActivityPresenter_MembersInjector(mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileActivityPresenter instance) {
    // Rejects a null target with a NullPointerException before any setter runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The setters run context first, then bus, then data manager; the provider itself is passed
    // each time.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMAuthRxBus(instance, mAuthRxBusProvider);
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
  }
}
