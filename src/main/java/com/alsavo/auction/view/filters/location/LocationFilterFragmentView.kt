/*
 * Adds the screen's own call, showing location filters with an optional selected filter and a
 * location type, on top of BaseMvpView.
 */
package com.alsavo.auction.view.filters.location

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

interface LocationFilterFragmentView : BaseMvpView {
    fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType)
}
