/*
 * Supplies a DataManager to the Dagger graph: get() obtains a RestApi and a PreferencesHelper from
 * their providers and passes both to DataModule.provideDataManager, refusing a null result.
 * create() wraps a module and the two providers, and the static proxy lets a caller pass
 * ready-made values instead of providers.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.remote.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DataModule_ProvideDataManagerFactory(DataModule module, Provider<RestApi> restApiProvider, Provider<PreferencesHelper> preferencesHelperProvider) {  
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {  
    // Java evaluates arguments left to right, so the RestApi provider is read before the
    // preferences provider. Nothing is cached here, so every get() returns whatever the module
    // builds from fresh provider calls.
    return Preconditions.checkNotNull(module.provideDataManager(restApiProvider.get(), preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(DataModule module, Provider<RestApi> restApiProvider, Provider<PreferencesHelper> preferencesHelperProvider) {  
    return new DataModule_ProvideDataManagerFactory(module, restApiProvider, preferencesHelperProvider);
  }

  /** Proxies {@link DataModule#provideDataManager(RestApi, PreferencesHelper)}. */
  public static DataManager proxyProvideDataManager(DataModule instance, RestApi restApi, PreferencesHelper preferencesHelper) {  
    return instance.provideDataManager(restApi, preferencesHelper);
  }
}
