/*
 * Hands Dagger the OkHttpClient from RetrofitModule.provideOkHttpClient, with the Cache taken from
 * cacheProvider; nothing is kept here, so each get() asks for the cache and calls the module
 * again.
 */
package com.alsavo.auction.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Cache> cacheProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  /**
   * The Cache is fetched first, as the argument; a null client throws NullPointerException.
   */
  @Override public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(RetrofitModule module, Provider<Cache> cacheProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }
}
