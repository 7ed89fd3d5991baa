package com.alsavo.auction.base;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<I extends BaseMvpView>
    implements MembersInjector<BasePresenter<I>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static <I extends BaseMvpView> MembersInjector<BasePresenter<I>> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BasePresenter_MembersInjector<I>(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<I> instance) {
    // Rejecting null up front means no provider is consulted when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, with one get() per provider per call, so a provider that
    // throws leaves the later fields unassigned.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
