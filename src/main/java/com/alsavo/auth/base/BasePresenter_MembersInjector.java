/*
 * Injects the Context, AuthRxBus and DataManager fields of a BasePresenter, for any view type V
 * that extends MvpView. The injector keeps the three Providers passed to its constructor or
 * create. In injectMembers it pulls one value from each provider and assigns it directly to the
 * presenter's fields. The generic static injectM methods each set a single field from a Provider
 * the caller supplies.
 */
package com.alsavo.auth.base;

import android.content.Context;

import com.arellomobile.mvp.MvpView;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends MvpView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<Context> mContextProvider;

  private final Provider<AuthRxBus> mAuthRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRxBusProvider = mAuthRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * The caller chooses V; the providers do not depend on it, so the same providers can serve
   * presenters for different view types, each through its own injector instance.
   */
  public static <V extends MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<Context> mContextProvider,
      Provider<AuthRxBus> mAuthRxBusProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new BasePresenter_MembersInjector<V>(
        mContextProvider, mAuthRxBusProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Throws before touching any provider, so a null presenter leaves every provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mAuthRxBus = mAuthRxBusProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static <V extends MvpView> void injectMContext(
      BasePresenter<V> instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static <V extends MvpView> void injectMAuthRxBus(
      BasePresenter<V> instance, Provider<AuthRxBus> mAuthRxBusProvider) {
    instance.mAuthRxBus = mAuthRxBusProvider.get();
  }

  public static <V extends MvpView> void injectMDataManager(
      BasePresenter<V> instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
