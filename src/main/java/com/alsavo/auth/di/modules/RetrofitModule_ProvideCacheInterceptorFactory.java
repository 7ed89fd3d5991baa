/*
 * Supplies the cache Interceptor to the Dagger graph by calling
 * RetrofitModule.provideCacheInterceptor. That method takes no inputs, so the factory holds only
 * the module.
 */
package com.alsavo.auth.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideCacheInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCacheInterceptorFactory(RetrofitModule module) {  
    this.module = module;
  }

  @Override
  public Interceptor get() {  
    // The module is called on every get(), and a null result throws a NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNull(module.provideCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(RetrofitModule module) {  
    return new RetrofitModule_ProvideCacheInterceptorFactory(module);
  }

  /** Proxies {@link RetrofitModule#provideCacheInterceptor()}. */
  public static Interceptor proxyProvideCacheInterceptor(RetrofitModule instance) {  
    return instance.provideCacheInterceptor();
  }
}
