/*
 * Holds a search filter (category ids, location type, coordinates, distance) that Gson maps by its
 * serialized names and that can be passed through a Parcel. getMapFilter turns the non-null fields
 * into string query pairs. The parcel constructor reads fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package com.alsavo.auction.data.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class GeneralFilterEntity(
        @SerializedName("category_ids") var categoryIds: String? = null,
        @SerializedName("location_type") var locationType: String? = null,
        @SerializedName("latitude") var lat: Double? = null,
        @SerializedName("longitude") var lng: Double? = null,
        @SerializedName("distance") var distance: Double? = null
) : Parcelable {

    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    /**
     * Copies only the location fields from the given entity and leaves categoryIds null. A null
     * argument gives a filter with every field null.
     */
    constructor(locFilterEntity: LocationFilterEntity? = null) : this(
            categoryIds = null,
            locationType = locFilterEntity?.locationType,
            lat = locFilterEntity?.lat,
            lng = locFilterEntity?.lng,
            distance = locFilterEntity?.distance

    )

    /**
     * Builds a fresh map on each call and adds only the fields that are not null, so an empty
     * filter gives an empty map. Doubles are written with toString, so a distance of 5.0 becomes
     * "5.0".
     */
    fun getMapFilter(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        categoryIds?.let { map.put("category_ids", it) }
        locationType?.let {
            // A location type of exactly "0,1" is not added to the map, while any other value,
            // such as "0", is added.
            if (it != "0,1")
                map.put("location_type", it)
        }
        lat?.let { map.put("latitude", it.toString()) }
        lng?.let { map.put("longitude", it.toString()) }
        distance?.let { map.put("distance", it.toString()) }
        return map
    }

    /**
     * Returns true when any one of the type, latitude or longitude is null. Distance is not
     * checked.
     */
    fun isLocationNotSet(): Boolean = locationType == null || lat == null || lng == null

    /**
     * The doubles are read with readValue so that nulls written by writeValue come back as null.
     * The id is read after the other five fields because writeToParcel writes it last.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double) {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryIds)
        parcel.writeString(locationType)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeValue(distance)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralFilterEntity> {
        override fun createFromParcel(parcel: Parcel): GeneralFilterEntity {
            return GeneralFilterEntity(parcel)
        }

        override fun newArray(size: Int): Array<GeneralFilterEntity?> {
            return arrayOfNulls(size)
        }
    }


}
