/*
 * Lets the component build the HTTP disk cache through RetrofitModule.provideCache. It takes the
 * Context from contextProvider when get is called, not when the factory is made. get rejects a
 * null result with a NullPointerException, while the static proxy takes a Context directly and
 * skips that check.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the HTTP client's disk cache, which lives in the Context's cache folder.
 */
public final class RetrofitModule_ProvideCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideCacheFactory(RetrofitModule module, Provider<Context> contextProvider) {  
    this.module = module;
    // Kept unresolved, so building this factory does not build the Context.
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {  
    return Preconditions.checkNotNull(module.provideCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(RetrofitModule module, Provider<Context> contextProvider) {  
    return new RetrofitModule_ProvideCacheFactory(module, contextProvider);
  }

  /** Proxies {@link RetrofitModule#provideCache(Context)}. */
  public static Cache proxyProvideCache(RetrofitModule instance, Context context) {  
    return instance.provideCache(context);
  }
}
