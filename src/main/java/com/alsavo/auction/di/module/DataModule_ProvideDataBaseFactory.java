/*
 * Creates the DataBase by passing the Context from contextProvider to DataModule.provideDataBase
 * each time get runs. The static create method only calls the constructor.
 */
package com.alsavo.auction.di.module;

import android.content.Context;

import com.alsavo.auction.data.local.database.DataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataBaseFactory implements Factory<DataBase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDataBaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public DataBase get() {
    // A null DataBase from the module is not passed on; checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideDataBase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataBase> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDataBaseFactory(module, contextProvider);
  }
}
