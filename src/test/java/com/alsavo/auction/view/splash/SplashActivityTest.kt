/*
 * Checks the app's start: the manifest's launch intent must resolve to SplashActivity, which asks
 * for coarse and fine location, listens to location only when granted, and starts MenuActivity
 * about a second later before finishing. Both tests go through launchAndAnswer, which answers the
 * permission request by hand since no dialog runs; time is then moved forward on the main looper
 * with idleFor, so the delay is measured without real waiting. App.latLng is a shared static that
 * the granted path updates and the denied path must leave alone.
 */
package com.alsavo.auction.view.splash

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.alsavo.auction.App
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.view.menu.MenuActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J1: the launcher entry of the manifest opens the splash, which opens the main screen a second
 * later and leaves. The app (App from the manifest) talks to the stand-in backend in this JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : BackendTest() {

    @Test
    fun launchOpensTheMenuAfterASecond() {
        val app = RuntimeEnvironment.getApplication()
        val splash = launchAndAnswer(PackageManager.PERMISSION_GRANTED)
        // the location updates the grant subscribes to feed App.latLng
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.62 })
        // Idling delivers the simulated fix to the listener on the main looper before App.latLng
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(55.75, App.latLng.latitude, 0.0)
        assertEquals(37.62, App.latLng.longitude, 0.0)

        // At 500 ms the splash must still be open; the next 600 ms bring the total to 1100 ms, so
        // together the two steps place the delay between 500 and 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Popping the started intent shows the menu was launched, and the splash must have
        // finished after it.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Building the menu from that intent checks it starts without finishing itself.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        assertFalse(menu.isFinishing)
    }

    @Test
    fun launchGoesOnWithTheLocationDenied() {
        val app = RuntimeEnvironment.getApplication()
        val splash = launchAndAnswer(PackageManager.PERMISSION_DENIED)
        // Here 1000 ms must be enough, which narrows the delay to at most one second, the same
        // with or without the grant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(MenuActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // nothing listens to the location
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        shadowOf(Looper.getMainLooper()).idle()
        // No listener may copy the fix, so latitude must not become 1.0.
        assertNotEquals(1.0, App.latLng.latitude, 0.0)
    }

    /** Starts the launcher entry and answers the location request the splash makes. */
    private fun launchAndAnswer(result: Int): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage resolves the launcher entry in the merged manifest, so this
        // fails if another activity takes the launcher role.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The recorded request keeps its request code and permission list, which the answer below
        // must echo.
        val asked = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                asked.requestedPermissions.toList())
        // The grant is set on the shadow app first so permission checks made while handling the
        // result agree with it.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // One result per requested permission, all the same value.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { result })
        return splash
    }
}
