/*
 * Produces the AuthorizationApi from a Retrofit instance: get pulls Retrofit from
 * retrofitProvider, hands it to DataModule.provideAuthorizationApi and returns the result. The
 * provider is consulted only inside get, never at construction.
 */
package com.alsavo.auction.di.module;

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

  @Override public AuthorizationApi get() {
    // The provider lookup and module call are repeated on every get, with no caching. A null from
    // the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAuthorizationApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationApi> create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAuthorizationApiFactory(module, retrofitProvider);
  }
}
