/*
 * Builds the data layer in dependency order: the Retrofit instance yields the AuthorizationApi,
 * RestApi wraps that API, and DataManager joins RestApi with the PreferencesHelper built on the
 * application Context. Each provider is @Singleton, so all injected classes share one of each.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.remote.RestApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class DataModule {

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(Context context) {
        return new PreferencesHelper(context);
    }

    @Provides
    @Singleton
    AuthorizationApi provideAuthorizationApi(Retrofit retrofit) {
        return retrofit.create(AuthorizationApi.class);
    }

    @Provides
    @Singleton
    RestApi provideRestApi(AuthorizationApi api) {
        return new RestApi(api);
    }

    @Provides
    @Singleton
    DataManager provideDataManager(RestApi restApi, PreferencesHelper preferencesHelper) {
        return new DataManager(restApi, preferencesHelper);
    }
}
