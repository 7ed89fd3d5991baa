/*
 * Fills the dependency fields of a ModuleRegistrationActivity through Dagger's MembersInjector
 * contract. It holds one Provider for a Context and one for a Navigator, set by the constructor or
 * by create. injectMembers rejects null, then passes each provider to
 * BaseActivity_MembersInjector, so the fields it fills are the ones the base activity declares.
 */
package com.alsavo.auth.logic.registration.activities;

import android.content.Context;

import com.alsavo.auth.base.BaseActivity_MembersInjector;
import com.alsavo.auth.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleRegistrationActivity_MembersInjector implements MembersInjector<ModuleRegistrationActivity> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public ModuleRegistrationActivity_MembersInjector(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ModuleRegistrationActivity> create(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    return new ModuleRegistrationActivity_MembersInjector(mContextProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(ModuleRegistrationActivity instance) {
    // A null instance fails here with a clear message, before either base-class injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider);
    BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
  }
}
