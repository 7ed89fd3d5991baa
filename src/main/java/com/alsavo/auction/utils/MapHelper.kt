/*
 * Builds Google Maps objects for the auction screens. A marker icon is made by inflating a marker
 * layout, filling its text, and rendering it to a Bitmap through IconGenerator. createMarkerOption
 * then wraps that bitmap in MarkerOptions, which most methods return for the caller to add, while
 * one overload adds the marker itself. Other methods position the camera, lock zoom, and compute
 * bounds padding and distance circles in meters.
 */
package com.alsavo.auction.utils

import android.content.Context
import android.graphics.Bitmap
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.view.View
import android.widget.TextView
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator

object MapHelper {
    /**
     * Padding around fitted bounds, converted to pixels by ViewUtils.dpToPx each time a camera
     * update is built.
     */
    private const val BOUNDS_PREVIEW_PADDING_DP = 25
    const val MAP_ZOOM_PREVIEW = 15f

    fun getCameraUpdate(latLngBounds: LatLngBounds): CameraUpdate {
        // This overload of newLatLngBounds needs the map view to be laid out already when the
        // update is applied.
        return CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                ViewUtils.dpToPx(BOUNDS_PREVIEW_PADDING_DP)
        )
    }

    fun createContractorView(context: Context, price: String? = null): View {
        val markerView = View.inflate(context, R.layout.marker_contractor, null)
        val tvPrice = markerView.findViewById<TextView>(R.id.tvPrice)
        val cvPrice = markerView.findViewById<CardView>(R.id.cvPrice)

        // A null price hides the whole price card instead of showing an empty label.
        if (price != null) {
            tvPrice.text = context.getString(R.string.price_field, price)
        } else {
            cvPrice.visibility = View.GONE
        }

        // Each call gives the inflated view a fresh id, so several marker views never share one.
        markerView.id = View.generateViewId()
        return markerView
    }

    fun createCustomerView(context: Context, title: String): View {
        val markerView = View.inflate(context, R.layout.marker_customer, null)
        val tvTitle = markerView.findViewById<TextView>(com.alsavo.auth.R.id.tvTitle)

        tvTitle.text = title

        markerView.id = View.generateViewId()
        return markerView
    }

    /**
     * The view is drawn onto a drawable of the given color; the default transparent background
     * leaves only the layout's own shape visible.
     */
    fun createBitmapFromView(context: Context, view: View, @ColorRes backgroundColor: Int = android.R.color.transparent): Bitmap {
        val iconFactory = IconGenerator(context)
        iconFactory.setBackground(ContextCompat.getDrawable(context, backgroundColor))
        iconFactory.setContentView(view)
        return iconFactory.makeIcon()
    }

    /**
     * Unlike the other overloads, this one adds the marker to the map right away and returns the
     * live Marker.
     */
    fun createMarker(map: GoogleMap, icon: Bitmap, location: LatLng): Marker {
        return map.addMarker(createMarkerOption(location, icon))
    }

    fun createMarker(context: Context, locationEntity: LocationFilterEntity): MarkerOptions {
        val markerView = createCustomerView(context, locationEntity.title)
        val markerBitmap = createBitmapFromView(context, markerView)
        return createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), markerBitmap)
    }

    fun createMarker(context: Context, locationEntity: LocationEntity): MarkerOptions {
        val markerView = createCustomerView(context, locationEntity.title)
        val markerBitmap = createBitmapFromView(context, markerView)
        return createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), markerBitmap)
    }

    fun createMarker(context: Context, locationEntity: LocationEntity, title: String): MarkerOptions {
        val markerView = createCustomerView(context, title)
        val markerBitmap = createBitmapFromView(context, markerView)
        return createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), markerBitmap)
    }

    fun createMarker(context: Context, bidEntity: BidEntity): MarkerOptions {
        // The bid price is passed as a non-null string, so every bid marker shows its price card,
        // formatted through price_field.
        val markerView = createContractorView(context, bidEntity.price.toString())
        val markerBitmap = createBitmapFromView(context, markerView)
        return createMarkerOption(LatLng(bidEntity.lat, bidEntity.lng), markerBitmap)
    }

    fun createMarkerOption(location: LatLng, marker: Bitmap): MarkerOptions {
        return MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(marker))
    }

    /**
     * Only user zoom is blocked; the moveCamera calls below still change the zoom level.
     */
    fun disableZoom(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false
    }

    fun zoomCamera(map: GoogleMap, location: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM_PREVIEW))
    }

    fun moveMapToCurrentLocation(map: GoogleMap) {
        // With no known App.latLng, the camera stays where it is.
        App.latLng?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, MAP_ZOOM_PREVIEW))
        }
    }

    /**
     * Returns points at the given distance in meters from center, at headings 0, 90, 180 and 270
     * degrees, in that order: north, east, south, west.
     */
    fun computeOffsetSides(center: LatLng, distance: Double): List<LatLng> = arrayListOf(
            SphericalUtil.computeOffset(center, distance, 0.0),
            SphericalUtil.computeOffset(center, distance, 90.0),
            SphericalUtil.computeOffset(center, distance, 180.0),
            SphericalUtil.computeOffset(center, distance, 270.0)
    )

    fun includeMinDistance(builder: LatLngBounds.Builder, latLng: LatLng) {
        // Widening the bounds by 500 m each way keeps a single point from collapsing to a
        // zero-size box. For one point, the result spans about 1000 m north to south and east to
        // west.
        val corners = computeOffsetSides(latLng, 500.0)
        corners.forEach {
            builder.include(it)
        }
    }

    /**
     * Gives the same result as createMarker for a LocationFilterEntity, with the position taken
     * through the _toLatLng extension.
     */
    fun _createMarkerOptions(context: Context, item: LocationFilterEntity): MarkerOptions {
        val view = MapHelper.createCustomerView(context, item.title)
        val bitmap = createBitmapFromView(context, view)
        return createMarkerOption(item._toLatLng(), bitmap)
    }

    fun _createMarkerOptions(context: Context, item: LocationEntity): MarkerOptions {
        val view = MapHelper.createCustomerView(context, item.title)
        val bitmap = createBitmapFromView(context, view)
        return createMarkerOption(item._toLatLng(), bitmap)
    }

    fun _createMarkerOptionsWithRadius(context: Context, item: LocationFilterEntity): MarkerOptions {
        // distance is in meters and the conversion truncates: 2500.0 gives 2.5, then 2, and
        // anything under 1000 gives 0.
        val km = (item.distance / 1000).toInt().toString()
        val view = MapHelper.createCustomerView(context, "в $km км от ${item.title}")
        val bitmap = createBitmapFromView(context, view)
        return createMarkerOption(item._toLatLng(), bitmap)
    }

    fun _createCircleOptions(context: Context, item: LocationFilterEntity): CircleOptions {
        val latLng = item._toLatLng()

        // The radius is item.distance in meters, so the circle matches the distance shown in the
        // radius marker's label.
        return CircleOptions()
                .center(latLng)
                .radius(item.distance)
                .strokeColor(ContextCompat.getColor(context, R.color.colorTaskBackground))
                .fillColor(ContextCompat.getColor(context, R.color.colorTaskRadius))
                .strokeWidth(1f)
    }

    /**
     * Uses the same styling as the entity overload, with an Int radius in meters converted to
     * Double.
     */
    fun _createCircleOptions(context: Context, latLng: LatLng, distance: Int): CircleOptions{
        return CircleOptions()
                .center(latLng)
                .radius(distance.toDouble())
                .strokeColor(ContextCompat.getColor(context, R.color.colorTaskBackground))
                .fillColor(ContextCompat.getColor(context, R.color.colorTaskRadius))
                .strokeWidth(1f)
    }


}
