/*
 * Gives a MenuActivityPresenter its DataManager, Context and AuthorizationManager as a Dagger
 * MembersInjector. Three providers are held from construction. injectMembers resolves them one
 * after another and writes each value into the presenter's field of that name.
 */
package com.alsavo.auction.view.menu;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivityPresenter_MembersInjector implements MembersInjector<MenuActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public MenuActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Factory form of the constructor; providers are neither checked nor resolved here.
   */
  public static MembersInjector<MenuActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new MenuActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(MenuActivityPresenter instance) {
    // A null presenter is refused here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must be accessible from this package, and each
    // get() result is stored as returned.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
