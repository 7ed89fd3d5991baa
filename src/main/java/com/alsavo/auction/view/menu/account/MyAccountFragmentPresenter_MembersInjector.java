/*
 * Fills an existing MyAccountFragmentPresenter with a data manager, a base context and an
 * authorization manager, following Dagger's MembersInjector contract. The providers are stored at
 * construction. Every injectMembers call resolves all three and assigns them straight to the
 * presenter's fields, replacing earlier values.
 */
package com.alsavo.auction.view.menu.account;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragmentPresenter_MembersInjector implements MembersInjector<MyAccountFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public MyAccountFragmentPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Wraps the constructor; the providers are simply passed through.
   */
  public static MembersInjector<MyAccountFragmentPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new MyAccountFragmentPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(MyAccountFragmentPresenter instance) {
    // Stops on a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, the fields already assigned above it stay set and the ones below are
    // skipped.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
