/*
 * Holds one bid as parsed from JSON through Gson field names and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel work as a pair:
 * writeToParcel writes the thirteen properties in declaration order, and the constructor reads
 * them back in that same order into the primary constructor. Adding, removing or reordering a
 * property therefore means changing both in step. The CREATOR companion is what the Android
 * framework looks up to rebuild instances from a Parcel.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BidEntity(
        @SerializedName("id")
        @PrimaryKey
        var id: Int,
        @SerializedName("tender_id")
        var tenderId: Int,
        @SerializedName("user_id")
        var userId: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("latitude")
        var lat: Double,
        @SerializedName("longitude")
        var lng: Double,
        @SerializedName("address")
        var address: String,
        @SerializedName("price")
        var price: Float,
        @SerializedName("status")
        var status: String,
        @SerializedName("updated_at")
        var updatedAt: Int,
        @SerializedName("created_at")
        var createdAt: Int,
        @SerializedName("contractor_profile")
        val contractorProfileEntity: ContractorProfileEntity?
) : Parcelable {

    /**
     * Values are read by position, so each read must match the type and place of its write in
     * writeToParcel; one mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(ContractorProfileEntity::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(tenderId)
        parcel.writeInt(userId)
        parcel.writeString(title)
        parcel.writeString(comment)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(address)
        parcel.writeFloat(price)
        parcel.writeString(status)
        parcel.writeInt(updatedAt)
        parcel.writeInt(createdAt)
        // The nested profile may be null; writeParcelable records that, and readParcelable in the
        // constructor, given the profile class's loader, gives back null.
        parcel.writeParcelable(contractorProfileEntity, flags)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BidEntity> {
        override fun createFromParcel(parcel: Parcel): BidEntity {
            return BidEntity(parcel)
        }

        override fun newArray(size: Int): Array<BidEntity?> {
            return arrayOfNulls(size)
        }
    }

}
