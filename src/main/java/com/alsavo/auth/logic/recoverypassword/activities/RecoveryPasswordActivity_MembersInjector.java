/*
 * Injects a recovery-password activity's dependencies through Dagger by handing the context and
 * navigator providers to the base activity's injector. Callers build it with create, then call
 * injectMembers once for each activity instance.
 */
package com.alsavo.auth.logic.recoverypassword.activities;

import android.content.Context;

import com.alsavo.auth.base.BaseActivity_MembersInjector;
import com.alsavo.auth.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryPasswordActivity_MembersInjector implements MembersInjector<RecoveryPasswordActivity> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public RecoveryPasswordActivity_MembersInjector(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<RecoveryPasswordActivity> create(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    return new RecoveryPasswordActivity_MembersInjector(mContextProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(RecoveryPasswordActivity instance) {
    // A null activity is rejected before any provider is used, so a failed call injects nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields belong to the base activity, so this class passes its providers to the base
    // activity's injector instead of setting fields itself.
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider);
    BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
  }
}
