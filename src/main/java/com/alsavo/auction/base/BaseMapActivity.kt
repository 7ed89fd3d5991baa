/*
 * Hosts the map fragment found under R.id.map in the activity's layout and frames its camera
 * around the markers and circles that subclasses add. The map arrives asynchronously in
 * onMapReady, and until then googleMap is null, so addMarker, addCircle and updateCamera do
 * nothing. Each added shape is also kept in a local list, because updateCamera builds its bounds
 * from those lists and not from the map. Once the map is ready, scroll gestures are turned off, a
 * camera update is scheduled and location permission is requested so the my-location layer can be
 * shown.
 */
package com.alsavo.auction.base

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.quid.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.pawegio.kandroid.runDelayedOnUiThread
import timber.log.Timber

abstract class BaseMapActivity : BaseActivity(), OnMapReadyCallback {

    var googleMap: GoogleMap? = null

    /**
     * These lists mirror what has been put on the map, and clearGoogleMap empties them together
     * with the map so that the camera never frames shapes that are gone.
     */
    private val markers = mutableListOf<Marker>()
    private val circles = mutableListOf<Circle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    fun addMarker(markerOptions: MarkerOptions) {
        googleMap?.run {
            val marker = addMarker(markerOptions)
            markers += marker
        }
    }

    fun addCircle(circleOptions: CircleOptions) {
        googleMap?.run {
            val circle = addCircle(circleOptions)
            circles += circle
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        val uiSettings = googleMap.uiSettings
        uiSettings.isScrollGesturesEnabled = false

        // updateCamera reads the lists when it runs, so shapes added within 250 ms after
        // onMapReady, for example by a subclass override, are part of the first framing.
        runDelayedOnUiThread(250) {
            updateCamera()
        }

        processMyLocation()
    }

    private fun processMyLocation() {
        AskPermission.Builder(this)
            .setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .setCallback(object : PermissionCallback {
                @SuppressLint("MissingPermission")
                override fun onPermissionsGranted(requestCode: Int) {
                    googleMap?.isMyLocationEnabled = true
                }

                // On denial nothing happens and the my-location layer stays off.
                override fun onPermissionsDenied(requestCode: Int) {
                }
            })
            .request(Constants.RequestCode.PERMISSION_LOCATION)
    }

    fun updateCamera() {
        try {
            // With nothing added or one marker, a single point is widened through
            // includeMinDistance rather than giving bounds with no extent.
            if (googleMap == null) return

            val builder = LatLngBounds.Builder()

            if (markers.isEmpty() && circles.isEmpty()) {
                MapHelper.includeMinDistance(builder, RestConstants.DEFAULT_LAT_LNG)

            } else if (markers.size == 1)
                MapHelper.includeMinDistance(builder, markers[0].position)
            else {
                // This branch also runs when there are no markers but some circles; the loop then
                // adds nothing and the circles alone fill the bounds.
                for (marker in markers) {
                    builder.include(marker.position)
                }
            }

            for (circle in circles) {
                // Circle radius is in meters, so each circle is framed with 100 m beyond its edge;
                // a 500 m circle, for example, is framed as if it were 600 m.
                for (latLng in MapHelper.computeOffsetSides(circle.center, circle.radius + 100)) {
                    builder.include(latLng)
                }
            }

            googleMap?.moveCamera(MapHelper.getCameraUpdate(builder.build()))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun clearGoogleMap() {
        markers.clear()
        circles.clear()
        googleMap?.clear()
    }
}
