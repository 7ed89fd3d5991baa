/*
 * Supplies a RestApi to the Dagger graph: get() takes an AuthorizationApi from its provider and
 * passes it to DataModule.provideRestApi. Each RestApi is therefore built on whatever binding
 * backs that provider.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.remote.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRestApiFactory implements Factory<RestApi> {
  private final DataModule module;

  private final Provider<AuthorizationApi> apiProvider;

  public DataModule_ProvideRestApiFactory(DataModule module, Provider<AuthorizationApi> apiProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RestApi get() {  
    // No result is kept between calls, and a null from the module fails with a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideRestApi(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(DataModule module, Provider<AuthorizationApi> apiProvider) {  
    return new DataModule_ProvideRestApiFactory(module, apiProvider);
  }

  /** Proxies {@link DataModule#provideRestApi(AuthorizationApi)}. */
  public static RestApi proxyProvideRestApi(DataModule instance, AuthorizationApi api) {  
    return instance.provideRestApi(api);
  }
}
