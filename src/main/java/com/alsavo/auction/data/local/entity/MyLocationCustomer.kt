/*
 * Holds a named map point with a use flag but no distance. The flag is a body property, so
 * data-class equality and copy leave it out.
 */
package com.alsavo.auction.data.local.entity

import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

data class MyLocationCustomer(
        @PrimaryKey(autoGenerate = true) var id: Int,
        var title: String,
        var lat: Double,
        var lng: Double
) {

    var use = false

    @Ignore
    constructor(title: String, lat: Double, lng: Double, use: Boolean = false) : this(0, title, lat, lng) {
        this.use = use
    }
}
