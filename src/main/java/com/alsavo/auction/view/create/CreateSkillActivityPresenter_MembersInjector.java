/*
 * Supplies a CreateSkillActivityPresenter with its DataManager, Context and AuthorizationManager
 * through Dagger's MembersInjector contract. Providers come in through the constructor or create.
 * injectMembers then pulls one value from each provider and assigns it directly to the matching
 * field, so those fields must be writable from this package.
 */
package com.alsavo.auction.view.create;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSkillActivityPresenter_MembersInjector implements MembersInjector<CreateSkillActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> baseContextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public CreateSkillActivityPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseContextProvider = baseContextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Convenience factory wrapping the constructor; nothing is validated or resolved until
   * injectMembers runs.
   */
  public static MembersInjector<CreateSkillActivityPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> baseContextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new CreateSkillActivityPresenter_MembersInjector(
        dataManagerProvider, baseContextProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(CreateSkillActivityPresenter instance) {
    // Guards against a null target so that no provider's get() is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() afresh, so whatever the provider returns at that moment is what
    // the field holds.
    instance.dataManager = dataManagerProvider.get();
    instance.baseContext = baseContextProvider.get();
    instance.authorizationManager = authorizationManagerProvider.get();
  }
}
