/*
 * Provides the data-layer singletons: API interfaces created from the shared Retrofit instance,
 * the preferences helper, the database, and the DataManager that combines them. Dagger resolves
 * each provider's parameters from the component, so DataManager is built only after the API,
 * preferences, authorization manager and database exist.
 */
package com.alsavo.auction.di.module

import android.arch.persistence.room.Room
import android.content.Context
import com.alsavo.auction.data.DataManager
import com.alsavo.auction.data.local.PreferencesHelper
import com.alsavo.auction.data.local.database.DataBase
import com.alsavo.auction.data.remote.AuctionApi
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.data.model.AuthorizationApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Changing this name makes Room open a new, empty database file and leaves the old file in place.
 */
private const val DATABASE_NAME = "auction.db"

@Module
class DataModule {

    @Provides
    @Singleton
    fun provideAuctionApi(retrofit: Retrofit): AuctionApi = retrofit.create(AuctionApi::class.java)

    @Provides
    @Singleton
    fun provideAuthorizationApi(retrofit: Retrofit): AuthorizationApi = retrofit.create(AuthorizationApi::class.java)

    @Provides
    @Singleton
    fun providePreferencesHelper(context: Context): PreferencesHelper = PreferencesHelper(context)

    /**
     * DataManager reads the DAOs on the main thread (while it is built and on every pause), and no
     * migration exists for the schema version.
     */
    @Provides
    @Singleton
    fun provideDataBase(context: Context): DataBase = Room.databaseBuilder(context, DataBase::class.java, DATABASE_NAME)
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    @Provides
    @Singleton
    fun provideDataManager(
        restApi: AuctionApi,
        preferencesHelper: PreferencesHelper,
        authorizationManager: AuthorizationManager,
        db: DataBase
    ): DataManager = DataManager(restApi, preferencesHelper, authorizationManager, db)
}
