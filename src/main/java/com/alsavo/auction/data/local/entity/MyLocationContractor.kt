/*
 * Holds a named map point with a distance and a use flag. The flag sits outside the primary
 * constructor, so equals, hashCode, copy and toString ignore it.
 */
package com.alsavo.auction.data.local.entity

import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

data class MyLocationContractor(
        @PrimaryKey(autoGenerate = true) var id: Int,
        var title: String,
        var lat: Double,
        var lng: Double,
        var distance: Float
) {

    var use = false

    @Ignore
    constructor(title: String, lat: Double, lng: Double, distance: Float = 15f, use: Boolean = false) : this(0, title, lat, lng, distance) {
        this.use = use
    }

}
