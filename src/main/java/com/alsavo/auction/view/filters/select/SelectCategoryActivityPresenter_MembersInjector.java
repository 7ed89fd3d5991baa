/*
 * Sets the dataManager, baseContext and authorizationManager fields on a
 * SelectCategoryActivityPresenter from three providers, implementing Dagger's MembersInjector.
 * Construction only stores the providers. The values are resolved lazily, once per injectMembers
 * call, and assigned directly into the target's fields.
 */
package com.alsavo.auction.view.filters.select;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCategoryActivityPresenter_MembersInjector implements MembersInjector<SelectCategoryActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public SelectCategoryActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Static entry point that just forwards the three providers to the constructor.
   */
  public static MembersInjector<SelectCategoryActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new SelectCategoryActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(SelectCategoryActivityPresenter instance) {
    // Fails fast on a null target, so no provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed: data manager, then context, then authorization manager. An exception
    // from one get() stops the remaining assignments.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
