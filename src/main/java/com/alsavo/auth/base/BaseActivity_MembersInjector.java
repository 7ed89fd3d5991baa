/*
 * Fills the mContext and mNavigator fields of a BaseActivity from two javax.inject Providers held
 * by the injector. The constructor or create stores the providers, and injectMembers then calls
 * get on each, in that order, and assigns the results. The two static inject methods set one field
 * each from a caller-supplied Provider, without needing an injector instance.
 */
package com.alsavo.auth.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public BaseActivity_MembersInjector(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    return new BaseActivity_MembersInjector(mContextProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects null up front with a NullPointerException that names the problem, before any
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMContext(BaseActivity instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMNavigator(BaseActivity instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }
}
