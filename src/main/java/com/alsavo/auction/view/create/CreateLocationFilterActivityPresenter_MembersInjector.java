/*
 * Fills the dataManager, baseContext and authorizationManager fields of an already-built
 * CreateLocationFilterActivityPresenter, as a Dagger MembersInjector. The three providers are
 * captured once. Each injectMembers call asks every provider for one value and writes it straight
 * into the target.
 */
package com.alsavo.auction.view.create;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateLocationFilterActivityPresenter_MembersInjector implements MembersInjector<CreateLocationFilterActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public CreateLocationFilterActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are stored as given, with
   * no null check.
   */
  public static MembersInjector<CreateLocationFilterActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new CreateLocationFilterActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(CreateLocationFilterActivityPresenter instance) {
    // A null target fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken and assigned in this order. If a later get() throws, the fields set before
    // it keep their new values.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
