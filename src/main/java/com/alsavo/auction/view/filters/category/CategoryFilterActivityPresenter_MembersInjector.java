/*
 * Writes three dependencies into an existing CategoryFilterActivityPresenter: its data manager,
 * base context and authorization manager. It works as a Dagger MembersInjector holding one
 * provider per field. A call to injectMembers resolves each provider in turn and assigns the
 * result to the presenter's field of the same name.
 */
package com.alsavo.auction.view.filters.category;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFilterActivityPresenter_MembersInjector implements MembersInjector<CategoryFilterActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public CategoryFilterActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Builds the injector from the three providers without resolving any of them yet.
   */
  public static MembersInjector<CategoryFilterActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new CategoryFilterActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(CategoryFilterActivityPresenter instance) {
    // Throws before touching any provider when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order matters only on failure: a throwing provider leaves the fields before it
    // already filled and the ones after it untouched.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
