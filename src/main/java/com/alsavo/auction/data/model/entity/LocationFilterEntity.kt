package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * A saved place of the location filter (table LOC_FILTER). An id of 0 lets Room pick the next one.
 */
@Entity(tableName = "LOC_FILTER")
data class LocationFilterEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Int,
        var title: String,
        var address: String,
        var lat: Double,
        var lng: Double) {

    /**
     * The radius in metres; the seek bar shows it in whole kilometres.
     */
    var distance: Double = 15000.0

    /**
     * The LocationEntity.LocationType the place was saved for, as LocationType._toString() writes it.
     */
    var locationType: String? = null
}
