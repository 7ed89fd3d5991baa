/*
 * Supplies an AuthorizationApi to the Dagger graph by passing a Retrofit from the injected
 * provider to DataModule.provideAuthorizationApi. create() builds the factory, and the static
 * proxy calls the module method with a Retrofit the caller already holds.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.model.AuthorizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAuthorizationApiFactory implements Factory<AuthorizationApi> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAuthorizationApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationApi get() {  
    // Each call asks the Retrofit provider again and calls the module again, so this factory
    // caches nothing. If the module returns null, checkNotNull throws a NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(module.provideAuthorizationApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationApi> create(DataModule module, Provider<Retrofit> retrofitProvider) {  
    return new DataModule_ProvideAuthorizationApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link DataModule#provideAuthorizationApi(Retrofit)}. */
  public static AuthorizationApi proxyProvideAuthorizationApi(DataModule instance, Retrofit retrofit) {  
    return instance.provideAuthorizationApi(retrofit);
  }
}
