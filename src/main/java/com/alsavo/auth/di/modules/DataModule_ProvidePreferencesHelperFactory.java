/*
 * Supplies a PreferencesHelper to the Dagger graph by handing a Context from the injected provider
 * to DataModule.providePreferencesHelper. create() and the static proxy are the two ways to reach
 * that module method.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.data.local.PreferencesHelper;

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

  @Override
  public PreferencesHelper get() {  
    // The Context is fetched on each get(). If the module returns null, checkNotNull throws a
    // NullPointerException instead of letting null reach an injection site.
    return Preconditions.checkNotNull(module.providePreferencesHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(DataModule module, Provider<Context> contextProvider) {  
    return new DataModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#providePreferencesHelper(Context)}. */
  public static PreferencesHelper proxyProvidePreferencesHelper(DataModule instance, Context context) {  
    return instance.providePreferencesHelper(context);
  }
}
