package com.alsavo.auction.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A place of a skill (api/v1/skills/{id}/locations). The distance is the radius in metres, absent
 * for a contractor's place.
 */
data class LocationEntity(
        @SerializedName("id")
        var id: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("latitude")
        var lat: Double,
        @SerializedName("longitude")
        var lng: Double,
        @SerializedName("distance")
        var distance: Int?
) : Parcelable {

    /**
     * The value is the position of the type in the screens' segmented buttons.
     */
    enum class LocationType(val value: Int) { CUSTOMER(0), CONTRACTOR(1), BOTH(2) }

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readValue(Int::class.java.classLoader) as? Int)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeValue(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationEntity> {
        override fun createFromParcel(parcel: Parcel): LocationEntity {
            return LocationEntity(parcel)
        }

        override fun newArray(size: Int): Array<LocationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
