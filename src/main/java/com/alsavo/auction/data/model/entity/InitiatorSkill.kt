/*
 * Holds one skill record from the API that Gson maps by its serialized names, with its attached
 * files and locations. Its natural order puts the newest createdAt first, so sorting a list shows
 * the latest skills at the top. It can be passed through a Parcel; the parcel constructor reads
 * the fields in the same order that writeToParcel writes them, and the file and location lists go
 * through their own CREATORs.
 */
package com.alsavo.auction.data.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class InitiatorSkill(
        @PrimaryKey
        @SerializedName("id")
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

        @SerializedName("locations")
        var locations: List<LocationEntity> = ArrayList()

) : Comparable<InitiatorSkill>, Parcelable {

    /**
     * Negates the ascending comparison, so the order is descending. For example, createdAt 200
     * against 100 gives 1, which is negated to -1, so the 200 item sorts first. Equal timestamps
     * compare as 0.
     */
    override fun compareTo(other: InitiatorSkill): Int = -createdAt.compareTo(other.createdAt)

    /**
     * Maps the raw integer to the enum. Only 0 gives CUSTOMER. Both 1 and any other value, such as
     * 7, give CONTRACTOR.
     */
    fun getLocationType(): LocationEntity.LocationType {
        return when (locationType) {
            0 -> LocationEntity.LocationType.CUSTOMER
            1 -> LocationEntity.LocationType.CONTRACTOR
            else -> LocationEntity.LocationType.CONTRACTOR
        }
    }

    /**
     * The read order must match writeToParcel exactly: three ints, two strings, four ints, then
     * the two typed lists.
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
            parcel.createTypedArrayList(LocationEntity.CREATOR)) {
    }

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
        // These lists are written with writeTypedList so that createTypedArrayList, used with each
        // element's CREATOR, can rebuild them in the parcel constructor.
        parcel.writeTypedList(files)
        parcel.writeTypedList(locations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitiatorSkill> {
        override fun createFromParcel(parcel: Parcel): InitiatorSkill {
            return InitiatorSkill(parcel)
        }

        override fun newArray(size: Int): Array<InitiatorSkill?> {
            return arrayOfNulls(size)
        }
    }
}
