/*
 * Supplies the offline cache Interceptor to the Dagger graph: get() takes a Context from its
 * provider and passes it to RetrofitModule.provideOfflineCacheInterceptor, rejecting a null
 * result.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Its product has the same type, Interceptor, as the one from
 * RetrofitModule_ProvideCacheInterceptorFactory, so a consumer tells the two apart only by which
 * provider it is wired to.
 */
public final class RetrofitModule_ProvideOfflineCacheInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideOfflineCacheInterceptorFactory(RetrofitModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {  
    return Preconditions.checkNotNull(module.provideOfflineCacheInterceptor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(RetrofitModule module, Provider<Context> contextProvider) {  
    return new RetrofitModule_ProvideOfflineCacheInterceptorFactory(module, contextProvider);
  }

  /** Proxies {@link RetrofitModule#provideOfflineCacheInterceptor(Context)}. */
  public static Interceptor proxyProvideOfflineCacheInterceptor(RetrofitModule instance, Context context) {  
    return instance.provideOfflineCacheInterceptor(context);
  }
}
