/*
 * Sets a BaseActivity's authorizationManager field from a held Provider when injectMembers is
 * called. The constructor and the static create factory only store the provider, so nothing is
 * fetched until injection runs.
 */
package com.alsavo.auction.base;

import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public BaseActivity_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BaseActivity_MembersInjector(authorizationManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one AuthorizationManager
    // depends on how that provider is bound.
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
