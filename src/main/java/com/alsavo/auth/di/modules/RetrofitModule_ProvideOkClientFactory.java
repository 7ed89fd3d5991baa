/*
 * Supplies the OkHttpClient to the Dagger graph: get() collects a logging interceptor, a Cache,
 * two Interceptors and a PreferencesHelper from five providers and passes them to
 * RetrofitModule.provideOkClient, refusing a null client. create() wraps the module and providers,
 * and the static proxy takes values the caller already has.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * This provider and the next share the type Provider<Interceptor>, so the type checker would not
   * catch them being swapped. The constructor, create() and get() all keep the cache interceptor
   * before the offline one, matching the module's parameter order.
   */
  private final Provider<Interceptor> cacheInterceptorProvider;

  private final Provider<Interceptor> offlineCacheInterceptorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RetrofitModule_ProvideOkClientFactory(RetrofitModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider, Provider<Interceptor> cacheInterceptorProvider, Provider<Interceptor> offlineCacheInterceptorProvider, Provider<PreferencesHelper> preferencesHelperProvider) {  
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Arguments are read left to right, so the providers are queried in the order logging, cache,
    // cache interceptor, offline cache interceptor, preferences. The module is called again on
    // every get(), and this factory keeps no client of its own.
    return Preconditions.checkNotNull(module.provideOkClient(httpLoggingInterceptorProvider.get(), cacheProvider.get(), cacheInterceptorProvider.get(), offlineCacheInterceptorProvider.get(), preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(RetrofitModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider, Provider<Interceptor> cacheInterceptorProvider, Provider<Interceptor> offlineCacheInterceptorProvider, Provider<PreferencesHelper> preferencesHelperProvider) {  
    return new RetrofitModule_ProvideOkClientFactory(module, httpLoggingInterceptorProvider, cacheProvider, cacheInterceptorProvider, offlineCacheInterceptorProvider, preferencesHelperProvider);
  }

  /** Proxies {@link RetrofitModule#provideOkClient(HttpLoggingInterceptor, Cache, Interceptor, Interceptor, PreferencesHelper)}. */
  public static OkHttpClient proxyProvideOkClient(RetrofitModule instance, HttpLoggingInterceptor httpLoggingInterceptor, Cache networkCache, Interceptor cacheInterceptor, Interceptor offlineCacheInterceptor, PreferencesHelper preferencesHelper) {  
    return instance.provideOkClient(httpLoggingInterceptor, networkCache, cacheInterceptor, offlineCacheInterceptor, preferencesHelper);
  }
}
