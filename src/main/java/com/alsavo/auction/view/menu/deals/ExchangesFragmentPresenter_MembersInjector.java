/*
 * Sets the dataManager, baseContext and authorizationManager fields on an
 * ExchangesFragmentPresenter, implementing Dagger's MembersInjector. The three providers are
 * stored when the injector is built. Each injectMembers call pulls one value from each provider
 * and assigns it directly, so the presenter must exist before injection.
 */
package com.alsavo.auction.view.menu.deals;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangesFragmentPresenter_MembersInjector implements MembersInjector<ExchangesFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ExchangesFragmentPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Factory equivalent of the constructor; it neither validates nor resolves the providers.
   */
  public static MembersInjector<ExchangesFragmentPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ExchangesFragmentPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(ExchangesFragmentPresenter instance) {
    // Null targets are refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field holds exactly what its provider returns at this moment, and calling injectMembers
    // again replaces it.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
