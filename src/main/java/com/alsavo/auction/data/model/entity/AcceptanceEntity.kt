/*
 * Holds an acceptance id with its latitude and longitude. Gson reads it from JSON under those
 * keys, and it is passed between Android components as a Parcelable.
 */
package com.alsavo.auction.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An acceptance of a legacy offer, with the place it was accepted at.
 */
data class AcceptanceEntity(
        @SerializedName("id")
        var id: Int,
        @SerializedName("latitude")
        var latitude: Double,
        @SerializedName("longitude")
        var longitude: Double
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them: an int, then two doubles.
     * Changing one order without the other silently swaps or corrupts values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptanceEntity> {
        override fun createFromParcel(parcel: Parcel): AcceptanceEntity {
            return AcceptanceEntity(parcel)
        }

        override fun newArray(size: Int): Array<AcceptanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
