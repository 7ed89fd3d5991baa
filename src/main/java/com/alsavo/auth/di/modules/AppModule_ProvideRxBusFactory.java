/*
 * Gives the component an AuthRxBus from AppModule. provideRxBus builds a new bus each time, so get
 * returns a fresh one on every call. get throws a NullPointerException if the module returns null,
 * while the static proxy does no check.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.utils.AuthRxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's AuthRxBus.
 */
public final class AppModule_ProvideRxBusFactory implements Factory<AuthRxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public AuthRxBus get() {  
    return Preconditions.checkNotNull(module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthRxBus> create(AppModule module) {  
    return new AppModule_ProvideRxBusFactory(module);
  }

  /** Proxies {@link AppModule#provideRxBus()}. */
  public static AuthRxBus proxyProvideRxBus(AppModule instance) {  
    return instance.provideRxBus();
  }
}
