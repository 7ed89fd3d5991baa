/*
 * Builds a LocationFilterEntity from the view's input, with id 0 and the location type in its
 * string form. It saves the entity through dataManager and then tells the view to finish with
 * success.
 */
package com.alsavo.auction.view.create

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data._toString
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

@InjectViewState
class CreateLocationFilterActivityPresenter : BasePresenter<CreateLocationFilterActivityView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun saveMyLocation(title: String, address: String, lat: Double, lng: Double, locationType: LocationEntity.LocationType) {

        val location = LocationFilterEntity(0, title, address, lat, lng)
        location.locationType = locationType._toString()
        dataManager.saveLocationFilter(location)

        // Sent right after the save call returns.
        viewState.finishWithSuccess()
    }
}
