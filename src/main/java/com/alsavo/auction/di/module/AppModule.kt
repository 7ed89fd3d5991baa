package com.alsavo.auction.di.module

import android.content.Context
import com.alsavo.auction.App
import com.alsavo.auth.AuthorizationManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: App) {

    @Provides
    @Singleton
    internal fun provideAppContext(): Context = app.applicationContext

    /**
     * The component is built before AuthorizationManager.init runs, so the instance is fetched on
     * the first request, not here.
     */
    @Provides
    @Singleton
    internal fun provideAuthorizationManager(): AuthorizationManager = AuthorizationManager.getInstance()
}
