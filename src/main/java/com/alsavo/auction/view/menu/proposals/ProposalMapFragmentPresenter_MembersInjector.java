/*
 * Writes a data manager, a base context and an authorization manager into a
 * ProposalMapFragmentPresenter's fields using Dagger providers. create is a static factory that
 * forwards to the constructor, which only keeps the providers for later injectMembers calls.
 */
package com.alsavo.auction.view.menu.proposals;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProposalMapFragmentPresenter_MembersInjector
    implements MembersInjector<ProposalMapFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ProposalMapFragmentPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<ProposalMapFragmentPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ProposalMapFragmentPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(ProposalMapFragmentPresenter instance) {
    // The explicit null check gives a clear message instead of failing at the first field write.
    // After it, the three get calls run in fixed order, and each call to this method calls get
    // again rather than reusing earlier results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
