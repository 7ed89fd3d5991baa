/*
 * Finds the child map fragment in onViewCreated, waits for onMapReady, then requests location
 * permission and frames the camera around the markers and circles that subclasses have added.
 * googleMap is lateinit, so addMarker and addCircle must run only after onMapReady; before that
 * they throw. Added shapes are tracked in local lists that updateCamera reads to build its bounds.
 * With nothing added, the camera falls back to a fixed point and zoom instead of bounds.
 */
package com.alsavo.auction.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.quid.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import timber.log.Timber

abstract class BaseMapFragment : BaseFragment(), OnMapReadyCallback {

    lateinit var googleMap: GoogleMap

    private val circles = mutableListOf<Circle>()
    private val markers = mutableListOf<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        processMyLocation()

        updateCamera()
    }

    private fun processMyLocation() {
        // The request is skipped when the fragment has no activity, which leaves the my-location
        // layer off.
        activity?.let { activity ->
            AskPermission.Builder(activity)
                .setPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .setCallback(object : PermissionCallback {
                    @SuppressLint("MissingPermission")
                    override fun onPermissionsGranted(requestCode: Int) {
                        googleMap.isMyLocationEnabled = true
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                    }
                })
                .request(Constants.RequestCode.PERMISSION_LOCATION)

        }
    }

    fun addMarker(markerOptions: MarkerOptions) {
        val marker = googleMap.addMarker(markerOptions)
        markers += marker
    }

    fun addCircle(circleOptions: CircleOptions) {
        val circle = googleMap.addCircle(circleOptions)
        circles += circle
    }

    fun updateCamera() {
        try {
            // With no shapes there would be no points for LatLngBounds.Builder, and its build
            // needs at least one, so a fixed point at zoom 14 is used instead.
            if (markers.isEmpty() && circles.isEmpty()) {
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        RestConstants.DEFAULT_LAT_LNG, 14f
                    )
                )
            } else {
                val builder = LatLngBounds.Builder()

                for (circle in circles) {
                    // Unlike BaseMapActivity, no extra distance is added to the radius here.
                    for (latLng in MapHelper.computeOffsetSides(circle.center, circle.radius)) {
                        builder.include(latLng)
                    }
                }

                for (marker in markers) {
                    builder.include(marker.position)
                }

                googleMap.moveCamera(MapHelper.getCameraUpdate(builder.build()))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun clearGoogleMap() {
        markers.clear()
        circles.clear()
        googleMap.clear()
    }

    fun gotoGoogleMap(latLng: LatLng) {
        // The geo URI centers on the point and the q parameter repeats it as the query; for
        // example, 52.1,4.3 gives geo:52.1,4.3?q=52.1,4.3.
        val uri = "geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}"
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Restricting the intent to the Google Maps package means other map apps are never
        // offered.
        mapIntent.setPackage("com.google.android.apps.maps")

        // This must run while the fragment is attached, since activity!! throws otherwise. If
        // Google Maps is not installed, the intent resolves to nothing and a toast is shown
        // instead of starting it.
        if (mapIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(mapIntent)
        } else {
            toast(getString(com.alsavo.auction.R.string.toast_not_find_google_maps))
        }
    }

}
