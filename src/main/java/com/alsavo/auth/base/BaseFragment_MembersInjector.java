/*
 * Sets the mContext, mNavigator and mPreferencesHelper fields of a BaseFragment from three
 * Providers. The constructor or create keeps the providers, and injectMembers asks each one for a
 * value in field order and writes it straight into the fragment's fields. The static injectM
 * methods do the same for a single field from a Provider the caller passes, so they work without
 * an injector object.
 */
package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public BaseFragment_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Context> mContextProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new BaseFragment_MembersInjector(
        mContextProvider, mNavigatorProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment fails here, before any provider's get is called, so no provider does work
    // for an injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs at injection time, so the result depends on the provider: one that builds a
    // new object gives each fragment its own, while one that returns a shared object gives every
    // fragment the same one.
    instance.mContext = mContextProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }

  public static void injectMContext(BaseFragment instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMNavigator(BaseFragment instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMPreferencesHelper(
      BaseFragment instance, Provider<PreferencesHelper> mPreferencesHelperProvider) {
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
  }
}
