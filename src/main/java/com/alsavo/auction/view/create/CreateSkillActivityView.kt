/*
 * Declares the view calls for showing photo path strings, setting location filters with a selected
 * filter and type, and caching fetched file entities, on top of those inherited from BaseMvpView.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

interface CreateSkillActivityView : BaseMvpView {

    fun showPhotos(photos: List<String>)

    fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType)

    fun cacheFetchedPhotos(list: List<FileEntity>)
}
