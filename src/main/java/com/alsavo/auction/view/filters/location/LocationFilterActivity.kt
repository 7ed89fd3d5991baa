/*
 * Lets the user choose a location type with a segmented button group (sbgFilter) and one location
 * filter from a list, and draws the chosen filter on a Google map. The presenter pushes the stored
 * filters and selection into setLocationFilters. That fills locFilterAdapter and then
 * selectLocationType, which redraws the map whenever the adapter reports a selected location.
 * onPause hands the adapter's items and selection back to the presenter for saving. Returning from
 * the creation screen makes the presenter reload and push the list again.
 */
package com.alsavo.auction.view.filters.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.widget.LinearLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.LocationFilterAdapter
import com.alsavo.auction.adapters.SelectionStrategy
import com.alsavo.auction.base.BaseMapActivity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.create.CreateLocationFilterActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

import kotlinx.android.synthetic.main.activity_filter_location.*

import java.util.HashSet

class LocationFilterActivity : BaseMapActivity(),
        LocationFilterFragmentView,
        BaseAdapter.OnLocationFilterClickListener,
        OnMapReadyCallback {

    companion object {

        const val TAG = "LocationFilterActivity"

        fun getIntent(context: Context): Intent {
            return Intent(context, LocationFilterActivity::class.java)
        }
    }

    @InjectPresenter
    lateinit var presenter: LocationFilterActivityPresenter

    override val layoutId: Int = R.layout.activity_filter_location

    /**
     * Starts with no items, the CUSTOMER type, an empty Int set and single selection. Real items
     * and the selection arrive later through setLocationFilters.
     */
    private val locFilterAdapter by lazy {
        LocationFilterAdapter(this, null,
                LocationEntity.LocationType.CUSTOMER, HashSet<Int>(),
                SelectionStrategy.ONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(findViewById(R.id.toolbar))
        initLocationsBlock()
    }


    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.ab_select_location_filter)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }


    /**
     * The map and the filter data can arrive in either order. showSelectedLocation does nothing
     * while googleMap is null, so the selection is drawn again here once the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        if (locFilterAdapter.getSelectedLocation() != null)
            showSelectedLocation(locFilterAdapter.getSelectedLocation()!!)
    }

    private fun onSaveLocations() {
        presenter.saveLocations(locFilterAdapter.getItems(), locFilterAdapter.selectedLocationFilter, locFilterAdapter.selectedLocationType)
    }

    private fun initLocationsBlock() {
        ThemeHelper.setDividerToRecyclerViewHorizontal(rvLocationFilter)
        rvLocationFilter.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        rvLocationFilter.adapter = locFilterAdapter

        // Position 1 maps to CONTRACTOR, 2 to BOTH, and any other position to CUSTOMER. The map is
        // cleared first, so a type with no selected location leaves the map empty.
        sbgFilter.setOnClickedButtonListener { position ->
            val locationType = when (position) {
                1 -> LocationEntity.LocationType.CONTRACTOR
                2 -> LocationEntity.LocationType.BOTH
                else -> LocationEntity.LocationType.CUSTOMER
            }
            clearGoogleMap()
            selectLocationType(locationType)
        }

    }

    /**
     * The selected filter and the items are set before the type, so the getSelectedLocation call
     * inside selectLocationType reads the new data.
     */
    override fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        locFilterAdapter.selectedLocationFilter = selectedLocationFilter
        locFilterAdapter.setItems(list)
        selectLocationType(selectedLocationType)
    }

    private fun selectLocationType(locationType: LocationEntity.LocationType) {
        // The type's value is written directly as the button position; the click listener above
        // maps positions back to types.
        sbgFilter.position = locationType.value
        locFilterAdapter.selectedLocationType = locationType

        if (locFilterAdapter.getSelectedLocation() != null)
            showSelectedLocation(locFilterAdapter.getSelectedLocation()!!)
    }

    /**
     * Skipped entirely when the map is not ready yet; onMapReady draws the selection later.
     */
    private fun showSelectedLocation(item: LocationFilterEntity) {
        if (googleMap != null) {
            clearGoogleMap()
            // CONTRACTOR gets a plain marker, while CUSTOMER and BOTH get a radius marker plus a
            // circle around it.
            when (locFilterAdapter.selectedLocationType) {
                LocationEntity.LocationType.CONTRACTOR -> {
                    addMarker(MapHelper._createMarkerOptions(this@LocationFilterActivity, item))
                }
                else -> {
                    addMarker(MapHelper._createMarkerOptionsWithRadius(this@LocationFilterActivity, item))
                    addCircle(MapHelper._createCircleOptions(this@LocationFilterActivity, item))
                }
            }
            // Called after the shapes are added so the camera reflects what was just drawn.
            updateCamera()
        }
    }


    override fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) {
        super.onLocationFilterItemClick(item, position)
        showSelectedLocation(item)

    }

    /**
     * The result comes back through onActivityResult.
     */
    override fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {
        startActivityForResult(CreateLocationFilterActivity.getIntent(this, selectedLocationType), Constants.RequestCode.LOCATIONS)
    }

    /**
     * Only the map is cleared here; nothing else is drawn in its place.
     */
    override fun onLocationFilterItemRemoveClick(item: LocationFilterEntity, position: Int) {
        super.onLocationFilterItemRemoveClick(item, position)
        clearGoogleMap()
        updateCamera()
    }

    /**
     * Saves on every pause, so the list and selection are persisted whenever the screen is left or
     * sent to the background, not only on back.
     */
    override fun onPause() {
        super.onPause()
        onSaveLocations()
    }


    /**
     * Reloads for any request or result code, including a cancelled creation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.loadLocations()
    }

    /**
     * Always reports RESULT_OK and finishes, without calling the default back handling.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
