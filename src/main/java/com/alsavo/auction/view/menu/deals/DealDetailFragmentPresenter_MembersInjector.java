/*
 * Writes three dependencies into a DealDetailFragmentPresenter that has already been built: its
 * data manager, base context and authorization manager. The injector, a Dagger MembersInjector,
 * holds one provider per dependency. injectMembers resolves each provider and stores the value in
 * the matching package-visible field.
 */
package com.alsavo.auction.view.menu.deals;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealDetailFragmentPresenter_MembersInjector implements MembersInjector<DealDetailFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public DealDetailFragmentPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Forwards the providers to the constructor unchanged, without checking for null.
   */
  public static MembersInjector<DealDetailFragmentPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new DealDetailFragmentPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(DealDetailFragmentPresenter instance) {
    // Throws on a null target before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The data manager, context and authorization manager are assigned in that order. A failing
    // get() leaves only the earlier fields set.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
