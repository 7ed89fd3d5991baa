/*
 * Injects a ModuleSignInActivity for Dagger by forwarding its Context and Navigator providers to
 * BaseActivity_MembersInjector's static helpers. Only the members reached through those two
 * helpers are filled here.
 */
package com.alsavo.auth.logic.authorization.activities;

import android.content.Context;

import com.alsavo.auth.base.BaseActivity_MembersInjector;
import com.alsavo.auth.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleSignInActivity_MembersInjector implements MembersInjector<ModuleSignInActivity> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public ModuleSignInActivity_MembersInjector(Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {  
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ModuleSignInActivity> create(Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {  
      return new ModuleSignInActivity_MembersInjector(mContextProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(ModuleSignInActivity instance) {  
    // A null instance fails at once with a NullPointerException, before either helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not values taken from them, are passed on, and the context is
    // injected before the navigator.
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider);
    BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
  }
}
