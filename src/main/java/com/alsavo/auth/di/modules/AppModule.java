/*
 * Supplies the objects built straight from the application Context it is given, with one event bus
 * and one navigator per component, because each provider is @Singleton.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.base.Navigator;
import com.alsavo.auth.utils.AuthRxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideAppContext() {
        return mContext;
    }

    @Provides
    @Singleton
    AuthRxBus provideRxBus() {
        return new AuthRxBus();
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }
}
