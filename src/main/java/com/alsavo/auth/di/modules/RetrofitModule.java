/*
 * Builds the auth module's HTTP stack: one Gson, its converter factory, a logging interceptor, a
 * disk cache, two cache interceptors, the OkHttp client that chains them, and a Retrofit instance
 * on the base URL passed to the constructor. Each request first gets the stored authorization
 * header, then is forced to the cache when no network is up, then passes through logging. On the
 * way back from the network, the cache interceptor rewrites the caching headers before the cache
 * stores the answer.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alsavo.auth.data.local.PreferencesHelper;
import com.google.gson.Gson;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RetrofitModule {

    static final String CACHE_INTERCEPTOR = "cacheInterceptor";
    static final String OFFLINE_CACHE_INTERCEPTOR = "offlineCacheInterceptor";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the disk cache may hold before OkHttp evicts
     * entries.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final String mBaseUrl;

    public RetrofitModule(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    @Singleton
    Cache provideCache(Context context) {
        return new Cache(new File(context.getCacheDir(), "auth_http_cache"), CACHE_SIZE);
    }

    /** A network interceptor: answers may be stored, and are checked with the server before reuse. */
    @Provides
    @Singleton
    @Named(CACHE_INTERCEPTOR)
    Interceptor provideCacheInterceptor() {
        return chain -> chain.proceed(chain.request()).newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }

    /** Without a network, a stored answer is used, however old. */
    @Provides
    @Singleton
    @Named(OFFLINE_CACHE_INTERCEPTOR)
    Interceptor provideOfflineCacheInterceptor(Context context) {
        return chain -> {
            Request request = chain.request();
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null ConnectivityManager counts as no network.
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                // FORCE_CACHE never goes to the network, so with no stored answer OkHttp replies
                // with a 504.
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            return chain.proceed(request);
        };
    }

    /** Every request carries the stored session's authorization header, when there is one. */
    @Provides
    @Singleton
    OkHttpClient provideOkClient(HttpLoggingInterceptor httpLoggingInterceptor, Cache networkCache,
                                 @Named(CACHE_INTERCEPTOR) Interceptor cacheInterceptor,
                                 @Named(OFFLINE_CACHE_INTERCEPTOR) Interceptor offlineCacheInterceptor,
                                 PreferencesHelper preferencesHelper) {
        return new OkHttpClient.Builder()
                .cache(networkCache)
                .addInterceptor(chain -> {
                    String token = preferencesHelper.getToken();
                    Request request = chain.request();
                    // When the stored token is empty, the request goes out without an
                    // authorization header; otherwise the token is sent exactly as stored, with
                    // nothing prepended.
                    return chain.proceed(token.isEmpty() ? request
                            : request.newBuilder().header("authorization", token).build());
                })
                .addInterceptor(offlineCacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Converter.Factory converterFactory, OkHttpClient okClient) {
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(okClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
