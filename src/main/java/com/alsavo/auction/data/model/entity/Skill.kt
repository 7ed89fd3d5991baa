package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Skill record that Gson fills from JSON keys and that travels between Android components as a
 * Parcelable; sorting uses updatedAt, newest first.
 */
data class Skill(
        @SerializedName("id")
        @PrimaryKey
        var id: Int,
        @SerializedName("category_id")
        var categoryId: Int,
        @SerializedName("user_id")
        var userId: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("description")
        var description: String,
        @SerializedName("location_type")
        var locationType: Int,

        @SerializedName("hidden")
        var hidden: Int,
        @SerializedName("created_at")
        var createdAt: Int,
        @SerializedName("updated_at")
        var updatedAt: Int,
        @SerializedName("files")
        var files: List<FileEntity> = ArrayList(),
        @SerializedName("offers")
        var offers: List<Offer>? = ArrayList()) :
        Comparable<Skill>, Parcelable {

    /**
     * Declared outside the constructor, so the generated equals, hashCode, toString and copy
     * ignore it, though Gson and the parcel code still carry it.
     */
    @SerializedName("locations")
    var locations: List<LocationEntity> = ArrayList()

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(FileEntity.CREATOR),
            parcel.createTypedArrayList(Offer.CREATOR)) {
        // Locations are written last, so they are read last, after the primary constructor has
        // run.
        locations = parcel.createTypedArrayList(LocationEntity.CREATOR)
    }

    override fun compareTo(other: Skill): Int {
        // Negating the comparison reverses the order: with updatedAt 200 and 100, the 200 skill
        // compares as -1 and sorts first.
        return -updatedAt.compareTo(other.updatedAt)
    }

    fun getLocationType(): LocationEntity.LocationType{
        // The code 0 maps to CUSTOMER and 1 to CONTRACTOR; any other value also falls back to
        // CONTRACTOR.
        return when(locationType){
            0 -> LocationEntity.LocationType.CUSTOMER
            1 -> LocationEntity.LocationType.CONTRACTOR
            else -> LocationEntity.LocationType.CONTRACTOR
        }
    }

    /**
     * This write order is the contract the parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeInt(userId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(locationType)
        parcel.writeInt(hidden)
        parcel.writeInt(createdAt)
        parcel.writeInt(updatedAt)
        parcel.writeTypedList(files)
        parcel.writeTypedList(offers)
        parcel.writeTypedList(locations)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null offers list yields an empty result; duplicate initiator ids are kept in offer order.
     */
    fun getSelectedSkills(): List<Int> {
        val result: MutableList<Int> = ArrayList()
        val offers = this.offers
        if (offers != null) {
            for (offer in offers) {
                result.add(offer.initiatorSkill.id)
            }
        }
        return result
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<Skill> {
        override fun createFromParcel(parcel: Parcel): Skill {
            return Skill(parcel)
        }

        override fun newArray(size: Int): Array<Skill?> {
            return arrayOfNulls(size)
        }
    }
}
