/*
 * Lets the component obtain the Gson converter factory through
 * RetrofitModule.provideConverterFactory, resolving the Gson from gsonProvider on each get call.
 * provideConverterFactory creates a new factory every time, so repeated get calls give distinct
 * factories. A null result makes get throw a NullPointerException with the message shown.
 */
package com.alsavo.auth.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

/**
 * Supplies the Gson converter factory, built from the Gson taken from gsonProvider.
 */
public final class RetrofitModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideConverterFactoryFactory(RetrofitModule module, Provider<Gson> gsonProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {  
    return Preconditions.checkNotNull(module.provideConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(RetrofitModule module, Provider<Gson> gsonProvider) {  
    return new RetrofitModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link RetrofitModule#provideConverterFactory(Gson)}. */
  public static Converter.Factory proxyProvideConverterFactory(RetrofitModule instance, Gson gson) {  
    // Skips the null check that get applies.
    return instance.provideConverterFactory(gson);
  }
}
