/*
 * Provides the OkHttp Cache built by RetrofitModule.provideHttpCache from a Context, which is
 * taken from contextProvider only inside get.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RetrofitModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideHttpCacheFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public Cache get() {
    // No Cache is kept between calls, so each get asks the module again. A null Cache throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideHttpCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideHttpCacheFactory(module, contextProvider);
  }
}
