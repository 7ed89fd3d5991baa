/*
 * Lets the user name a location and place it on a map. The camera centre is the chosen point:
 * whenever the camera stops, that point is stored in latLng and reverse-geocoded into the address
 * field. Tapping the address opens a Places autocomplete screen, and its result moves the camera.
 * Save checks the name, then passes the title, address, coordinates and the location type from the
 * launching intent to the presenter. Back asks for confirmation before cancelling.
 */
package com.alsavo.auction.view.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.AddressHelper
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.auth.utils.ActionUtils
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_create_location_filter.*

class CreateLocationFilterActivity : BaseActivity(), CreateLocationFilterActivityView, OnMapReadyCallback, GoogleMap.OnMapClickListener {

    @InjectPresenter
    lateinit var presenter: CreateLocationFilterActivityPresenter

    override val layoutId = R.layout.activity_create_location_filter

    // Looked up on first access in onCreate; the cast throws if no SupportMapFragment is found
    // under R.id.map.
    private val map: SupportMapFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.map)?.fragmentManager?.findFragmentById(R.id.map) as SupportMapFragment
    }
    // Null until onMapReady runs, so gotoCameraPosition does nothing before then.
    private var googleMap: GoogleMap? = null
    // Read from the extra that getIntent puts in; the cast throws if the screen was started
    // without it.
    private val locationType by lazy { intent.getSerializableExtra(EXTRA_MAP_TYPE) as LocationEntity.LocationType }
    // Starts at the default point and is replaced when the camera stops or an autocomplete place
    // comes back, so saving without moving the map stores the default coordinates.
    private var latLng: LatLng? = RestConstants.DEFAULT_LAT_LNG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(findViewById(R.id.toolbar))

        supportActionBar?.title = getString(R.string.ab_add_location)

        // onMapReady is called later, once the map is available.
        map.getMapAsync(this)

        tvAddress.setOnClickListener { gotoAutocompleteAddress() }
        btnSave.setOnClickListener { onSave() }
    }

    private fun onSave() {

        // The check shows its own toast and focuses the field, so this method only has to abort.
        if (catchIfNotCorrect()) {
            return
        }

        val title = etLocationName.text.toString()
        // The !! below depends on this null check of the nullable var.
        if (latLng != null) {
            val address = tvAddress.text.toString()

            presenter.saveMyLocation(title, address, latLng!!.latitude, latLng!!.longitude, locationType)
        }
    }

    private fun catchIfNotCorrect(): Boolean {

        if (etLocationName.text.isNullOrEmpty()) {
            toast(getString(R.string.toast_location_name_is_not_specified))
            etLocationName.requestFocus()
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                finishActivity()
            }
        }
        // Returns true for every item, so any item counts as handled even when it is not home.
        return true
    }

    // Enabling the my-location layer without location permission throws SecurityException, and
    // this method does not ask for it, so it must already be granted when the map becomes ready.
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isMyLocationEnabled = true
        MapHelper.moveMapToCurrentLocation(googleMap)
        // Camera idle drives the address lookup, while moving the camera or tapping the map only
        // hides the keyboard.
        googleMap.setOnCameraIdleListener { onMapStopped(googleMap) }
        googleMap.setOnMapClickListener(this)
        googleMap.setOnCameraMoveListener { hideKeyboard() }
    }

    private fun onMapStopped(googleMap: GoogleMap) {
        val target = googleMap.cameraPosition.target

        // Geocoding runs on the io scheduler and the result is applied on the main thread. Errors
        // go to onThrowable, and the subscription is handed to add.
        AddressHelper.getAddress(this, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setAddress(it.getAddressLine(0))
                }, ::onThrowable)
                .apply { add(this) }

        // Stored at once, while the address arrives later, so a save between the two pairs the new
        // coordinates with the previous address text.
        latLng = googleMap.cameraPosition.target
    }

    override fun setAddress(address: String) {
        tvAddress.text = address
    }

    protected fun gotoAutocompleteAddress() {

        // The result comes back in onActivityResult under AUTOCOMPLETE. If Play Services are
        // missing or need repair, the exception is dropped and the tap does nothing.
        try {
            // Suggestions are limited to a single country by its code.
            val filter = AutocompleteFilter.Builder()
                    .setCountry("UA")
                    .build()

            val intent = PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setFilter(filter)
                    .build(this)

            startActivityForResult(intent, Constants.RequestCode.AUTOCOMPLETE)
        } catch (e: GooglePlayServicesRepairableException) {
            //Ignore
        } catch (e: GooglePlayServicesNotAvailableException) {
            //Ignore
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.RequestCode.AUTOCOMPLETE) {
            if (resultCode == Activity.RESULT_OK) {
                val place = PlaceAutocomplete.getPlace(this, data)
                // The camera move below fires the idle listener once the map is ready, which
                // geocodes the centre again and may replace the place's address text; latLng!!
                // throws if the place has no coordinates.
                latLng = place.latLng
                setAddress(place.address.toString())
                gotoCameraPosition(latLng!!)
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                toast(getString(R.string.toast_failed_to_get_address))
            }
        }
    }

    private fun gotoCameraPosition(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapHelper.MAP_ZOOM_PREVIEW))
    }

    // super is not called, so back closes the screen only through the dialog's positive button,
    // with RESULT_CANCELED.
    override fun onBackPressed() {
        getAlertDialog(R.string.empty,
                R.string.msg_closing_apply,
                DialogInterface.OnClickListener { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                })
                .show()
    }

    // A tap does not pick a point; the stored location is always the camera centre.
    override fun onMapClick(point: LatLng?) {
        hideKeyboard()
    }

    private fun hideKeyboard() {

        ActionUtils.hideKeyboard(this, etLocationName)
    }

    companion object {

        /**Needed location type extra*/
        const val EXTRA_MAP_TYPE = "EXTRA_MAP_TYPE"

        /**
         * Starting the screen through this method ensures the EXTRA_MAP_TYPE extra read by
         * locationType is present.
         */
        fun getIntent(context: Context, type: LocationEntity.LocationType): Intent {

            val intent = Intent(context, CreateLocationFilterActivity::class.java)

            intent.putExtra(EXTRA_MAP_TYPE, type)

            return intent
        }
    }
}
