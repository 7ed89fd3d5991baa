/*
 * Supplies the AuthorizationManager built by AppModule's
 * provideAuthorizationManager$app_prodRelease method through the Factory interface, and rejects a
 * null result.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auth.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthorizationManager$app_prodReleaseFactory implements Factory<AuthorizationManager> {
  private final AppModule module;

  public AppModule_ProvideAuthorizationManager$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here. Every call invokes the module method again, and a null return raises
   * NullPointerException with the message below.
   */
  @Override public AuthorizationManager get() {
    return Preconditions.checkNotNull(
        module.provideAuthorizationManager$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationManager> create(AppModule module) {
    return new AppModule_ProvideAuthorizationManager$app_prodReleaseFactory(module);
  }
}
