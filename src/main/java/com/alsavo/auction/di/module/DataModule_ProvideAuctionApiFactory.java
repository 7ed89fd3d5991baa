/*
 * Builds the AuctionApi by taking a Retrofit instance from its provider and passing it to
 * DataModule.provideAuctionApi. The constructor and create only store the module and the provider,
 * so no work happens until get is called.
 */
package com.alsavo.auction.di.module;

import com.alsavo.auction.data.remote.AuctionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAuctionApiFactory implements Factory<AuctionApi> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAuctionApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches Retrofit again and throws NullPointerException if the module returns null.
   */
  @Override public AuctionApi get() {
    return Preconditions.checkNotNull(
        module.provideAuctionApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuctionApi> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAuctionApiFactory(module, retrofitProvider);
  }
}
