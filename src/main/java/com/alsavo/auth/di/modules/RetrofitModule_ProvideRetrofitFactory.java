/*
 * Supplies the Retrofit instance to the Dagger graph by passing a Converter.Factory and an
 * OkHttpClient from their providers to RetrofitModule.provideRetrofit. Retrofit is also the input
 * type that DataModule_ProvideAuthorizationApiFactory takes from its own provider.
 */
package com.alsavo.auth.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> okClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module, Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> okClientProvider) {  
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public Retrofit get() {  
    // The converter factory is obtained before the client. Each get() calls both providers and the
    // module again, and a null Retrofit makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(module.provideRetrofit(converterFactoryProvider.get(), okClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> okClientProvider) {  
    return new RetrofitModule_ProvideRetrofitFactory(module, converterFactoryProvider, okClientProvider);
  }

  /** Proxies {@link RetrofitModule#provideRetrofit(Converter.Factory, OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(RetrofitModule instance, Converter.Factory converterFactory, OkHttpClient okClient) {  
    return instance.provideRetrofit(converterFactory, okClient);
  }
}
