/*
 * Wraps AppModule.provideNavigator so the component can ask for a Navigator. Each get call runs
 * the module method again, and provideNavigator builds a new Navigator every time. get also
 * rejects a null result with a NullPointerException.
 */
package com.alsavo.auth.di.modules;

import com.alsavo.auth.base.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Navigator of the auth screens.
 */
public final class AppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  public AppModule_ProvideNavigatorFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public Navigator get() {  
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(AppModule module) {  
    return new AppModule_ProvideNavigatorFactory(module);
  }

  /** Proxies {@link AppModule#provideNavigator()}. */
  public static Navigator proxyProvideNavigator(AppModule instance) {  
    return instance.provideNavigator();
  }
}
