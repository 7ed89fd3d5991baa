/*
 * A tender record whose fields are filled from JSON by Gson using the serialized names, with the
 * id marked as a Room primary key. It sorts newest first and can be passed between Android
 * components as a Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR hands that constructor to the Parcelable framework. The
 * stored integer location code becomes a LocationEntity.LocationType only when requested.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TenderEntity(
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

        @SerializedName("created_at")
        var createdAt: Int,

        @SerializedName("updated_at")
        var updatedAt: Int,

        @SerializedName("time")
        var time: Int,


        @SerializedName("my_bid")
        var myBid: BidEntity?,

        @SerializedName("lowest_price")
        var lowestPriceEntity: AcceptanceEntity?,

        @SerializedName("files")
        var files: List<FileEntity> = arrayListOf(),

        @SerializedName("bids_count")
        var bidsCount: Int?,

        @SerializedName("waiting_bids_count")
        var waitingBidsCount: Int
) : Comparable<TenderEntity>, Parcelable {

    // Newest first: sorts by time in descending order
    override fun compareTo(other: TenderEntity): Int {
        // Negating reverses the natural Int order, so with times 5 and 9, 5.compareTo(9) gives -1,
        // negated to 1, and the tender with time 9 sorts first.
        return -this.time.compareTo(other.time)
    }


    /**
     * Each read here must match a write in writeToParcel in position and type, so a field added to
     * one side must be added to the other.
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
            parcel.readParcelable(BidEntity::class.java.classLoader),
            parcel.readParcelable(AcceptanceEntity::class.java.classLoader),
            parcel.createTypedArrayList(FileEntity.CREATOR),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeInt(userId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(locationType)
        parcel.writeInt(createdAt)
        parcel.writeInt(updatedAt)
        parcel.writeInt(time)
        // The nested objects are written with their class name and may be null, which matches the
        // readParcelable calls that pass a class loader.
        parcel.writeParcelable(myBid, flags)
        parcel.writeParcelable(lowestPriceEntity, flags)
        parcel.writeTypedList(files)
        // writeValue is used because bidsCount may be null and writeInt cannot encode null; the
        // constructor reads it back with readValue and a safe cast.
        parcel.writeValue(bidsCount)
        parcel.writeInt(waitingBidsCount)
    }

     /**
      * Only code 0 maps to CUSTOMER; 1 and any other value, such as 7, map to CONTRACTOR.
      */
     fun getLocationType(): LocationEntity.LocationType {
        return when (locationType) {
            0 -> LocationEntity.LocationType.CUSTOMER
            1 -> LocationEntity.LocationType.CONTRACTOR
            else -> LocationEntity.LocationType.CONTRACTOR
        }
    }

    /**
     * Zero declares no special contents, such as file descriptors, in the parceled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenderEntity> {
        override fun createFromParcel(parcel: Parcel): TenderEntity {
            return TenderEntity(parcel)
        }

        override fun newArray(size: Int): Array<TenderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
