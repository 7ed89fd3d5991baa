/*
 * Moves location filters and the current selection between dataManager and the view. firstLoad
 * triggers the first push, and saveLocations writes a selected filter, type and list back.
 */
package com.alsavo.auction.view.filters.location

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

@InjectViewState
class LocationFilterActivityPresenter : BasePresenter<LocationFilterFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        loadLocations()
    }

    fun loadLocations() {
        // Sends all three values in one call, so the view gets the items and both selections
        // together.
        viewState.setLocationFilters(dataManager.getLocationFilters(), dataManager.selectedLocationFilter, dataManager.selectedLocationType)
    }

    /**
     * The two selection values are assigned before the list is saved.
     */
    fun saveLocations(items: java.util.ArrayList<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        dataManager.selectedLocationFilter = selectedLocationFilter
        dataManager.selectedLocationType = selectedLocationType
        dataManager.saveLocationFilters(items)
    }
}
