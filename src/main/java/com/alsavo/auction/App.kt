/*
 * Sets up app-wide services when the process starts and holds shared state in the companion
 * object: the application context, the dependency graph and the last known coordinates.
 * attachBaseContext runs before onCreate, so context is set before appComponent is built. Location
 * updates start only when a caller invokes subscribeLocation; until the first fix arrives, latLng
 * keeps the default from RestConstants.
 */
package com.alsavo.auction

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import com.arellomobile.mvp.RegisterMoxyReflectorPackages
import com.crashlytics.android.Crashlytics
import com.alsavo.auction.di.components.AppComponent
import com.alsavo.auction.di.components.DaggerAppComponent
import com.alsavo.auction.di.module.AppModule
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.auth.AuthorizationManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import io.fabric.sdk.android.Fabric
import java.util.Locale
import net.danlew.android.joda.JodaTimeAndroid
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import timber.log.Timber

/**
 * Turns a platform Location fix into the maps LatLng type that latLng stores.
 */
private fun Location._toLatLng() = LatLng(latitude, longitude)

/**
 * Update interval in milliseconds; 10000 asks for a fix about every 10 seconds.
 */
private const val GET_LOCATION_INTERVAL = 10000L

@RegisterMoxyReflectorPackages("com.alsavo.auth")
class App : Application() {

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
        AuthorizationManager.init(this, RestConstants.getBaseUrl())
        Timber.plant(Timber.DebugTree())
        Fabric.with(this, Crashlytics())
        JodaTimeAndroid.init(this)
    }

    override fun attachBaseContext(base: Context?) {
        // A null base leaves context unassigned, and any later read of the lateinit property would
        // throw.
        base?.let {
            context = it
        }

        super.attachBaseContext(base)
    }

    fun restart() {
        val ctx = context
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        // Relaunch the app's entry activity on top of a cleared stack
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This flag is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    companion object {
        lateinit var context: Context
        lateinit var appComponent: AppComponent
        var latLng: LatLng = RestConstants.DEFAULT_LAT_LNG

        @SuppressLint("MissingPermission")
        fun subscribeLocation(context: Context) {
            val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(GET_LOCATION_INTERVAL)
            ReactiveLocationProvider(context).getUpdatedLocation(locationRequest)
                .subscribe { latLng = it._toLatLng() }
        }

        @JvmStatic
        fun getCurrentLocale(): Locale {
            // Reads the locale from the configuration of the context stored in attachBaseContext.
            return context.resources.configuration.locale
        }
    }
}
