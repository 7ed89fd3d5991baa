/*
 * Assembles the DataManager from four dependencies, each drawn from its own provider: the
 * AuctionApi, the PreferencesHelper, the AuthorizationManager and the DataBase. Only the providers
 * are stored, so the dependencies are resolved at the moment get is called, and they are handed to
 * DataModule.provideDataManager.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.local.PreferencesHelper;
import com.alsavo.auction.data.local.database.DataBase;
import com.alsavo.auction.data.remote.AuctionApi;
import com.alsavo.auth.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  private final Provider<AuctionApi> restApiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DataBase> dbProvider;

  public DataModule_ProvideDataManagerFactory(DataModule module,
      Provider<AuctionApi> restApiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DataBase> dbProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbProvider = dbProvider;
  }

  @Override public DataManager get() {
    // The four providers are read left to right in argument order, so their objects are obtained
    // in that order on each call. The argument order must match provideDataManager's parameters,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDataManager(restApiProvider.get(), preferencesHelperProvider.get(), authorizationManagerProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor, which it calls directly.
   */
  public static Factory<DataManager> create(DataModule module,
      Provider<AuctionApi> restApiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DataBase> dbProvider) {
    return new DataModule_ProvideDataManagerFactory(module, restApiProvider, preferencesHelperProvider, authorizationManagerProvider, dbProvider);
  }
}
