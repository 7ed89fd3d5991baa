/*
 * Injects a DataManager, a Context and an AuthorizationManager into a
 * LocationFilterActivityPresenter that already exists. The injector keeps one provider per
 * dependency. Each injectMembers call reads every provider once and stores the three results in
 * the presenter's non-private fields, overwriting any values set before.
 */
package com.alsavo.auction.view.filters.location;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFilterActivityPresenter_MembersInjector implements MembersInjector<LocationFilterActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public LocationFilterActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Equivalent to the constructor; providers are kept as-is and only queried later, during
   * injectMembers.
   */
  public static MembersInjector<LocationFilterActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new LocationFilterActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(LocationFilterActivityPresenter instance) {
    // Null targets are rejected up front, so no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers again on the same presenter replaces these fields with fresh get()
    // results.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
