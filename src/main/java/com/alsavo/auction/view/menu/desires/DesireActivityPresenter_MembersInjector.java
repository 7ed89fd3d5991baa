/*
 * Sets the dataManager, baseContext and authorizationManager fields of an already constructed
 * DesireActivityPresenter from three Dagger providers. The providers are captured once at
 * construction, and every injectMembers call asks each of them for a value in that order.
 */
package com.alsavo.auction.view.menu.desires;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesireActivityPresenter_MembersInjector implements MembersInjector<DesireActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public DesireActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<DesireActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new DesireActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  /**
   * A null presenter is rejected before any provider is touched. Values are not cached: each call
   * invokes get again on every provider, and if one throws, fields written before it keep their
   * new values.
   */
  @Override
  public void injectMembers(DesireActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
