/*
 * Provides the networking objects to Dagger, one of each per component through @Singleton: a
 * default Gson, an HTTP cache in the app's cache directory, an OkHttpClient using that cache, and
 * a Retrofit for RestConstants.getBaseUrl() that parses bodies with that Gson and returns RxJava 2
 * types. Dagger resolves them through the parameters: Gson and cache first, then the client, then
 * Retrofit.
 */
package com.alsavo.auction.di.module

import android.content.Context
import com.alsavo.auction.utils.constants.RestConstants
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 10 × 1024 × 1024 = 10,485,760 bytes; the L suffix keeps the product a Long.
 */
private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024

@Module
class RetrofitModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun provideHttpCache(context: Context): Cache = Cache(context.cacheDir, HTTP_CACHE_SIZE)

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache): OkHttpClient = OkHttpClient.Builder().cache(cache).build()

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(RestConstants.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()
}
