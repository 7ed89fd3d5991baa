/*
 * Yields the PreferencesHelper that DataModule.providePreferencesHelper builds from the Context in
 * contextProvider. The Context is fetched only when get runs.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import com.alsavo.auction.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesHelperFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public PreferencesHelper get() {
    // Every get repeats the Context lookup and the module call, because no helper is kept between
    // calls. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }
}
