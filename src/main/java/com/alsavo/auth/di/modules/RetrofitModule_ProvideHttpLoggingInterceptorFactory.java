/*
 * Wraps RetrofitModule.provideHttpLoggingInterceptor so the component can ask for the client's
 * logging interceptor. Each get call builds a new interceptor at BASIC level, which logs request
 * and response lines but no headers or bodies. get throws a NullPointerException if the module
 * returns null.
 */
package com.alsavo.auth.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the logging interceptor of the HTTP client.
 */
public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHttpLoggingInterceptorFactory(RetrofitModule module) {  
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {  
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(RetrofitModule module) {  
    return new RetrofitModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link RetrofitModule#provideHttpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(RetrofitModule instance) {  
    return instance.provideHttpLoggingInterceptor();
  }
}
