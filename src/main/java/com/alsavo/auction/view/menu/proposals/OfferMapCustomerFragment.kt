/*
 * Shows a list of locations as markers on a map. newInstance stores the locations in the
 * fragment's arguments; once the map is ready, onMapReady runs the base class's handling, then
 * adds one marker per location and updates the camera.
 */
package com.alsavo.auction.view.menu.proposals

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class OfferMapCustomerFragment : BaseMapFragment(),
    ProposalMapFragmentView,
    OnMapReadyCallback {

    companion object {
        private const val ARG_LOCATIONS = "ARG_LOCATIONS"

        fun newInstance(locations: ArrayList<LocationEntity>) =
            OfferMapCustomerFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_LOCATIONS, locations)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: ProposalMapFragmentPresenter

    override val layoutId = R.layout.fragment_customer_offer_map

    /**
     * Read lazily on first use; the fragment must be created through newInstance, otherwise
     * arguments is null and the !! throws.
     */
    private val argLocations by lazy {
        arguments!!.getParcelableArrayList<LocationEntity>(ARG_LOCATIONS)
    }

    private fun showLocations() {
        argLocations.forEach {
            // The context is needed to build each marker, so this must run while the fragment is
            // attached.
            addMarker(MapHelper.createMarker(this.context!!, it))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)

        showLocations()
        updateCamera()
    }
}
