/*
 * Supplies the application Context from AppModule on every get call and keeps no instance itself.
 * If the module method returns null, it throws a NullPointerException with the given message
 * instead of handing null to a dependant.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContext$app_prodReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContext$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideAppContext$app_prodReleaseFactory(module);
  }
}
