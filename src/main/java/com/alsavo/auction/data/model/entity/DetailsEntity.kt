/*
 * Holds the details of one auction item as the server sends it: Gson fills each property from the
 * JSON key in its SerializedName annotation. It implements Parcelable so it can pass between
 * Android components, and it can be reduced to a TenderEntity or an OfferEntity. The nullable
 * fields are needed by only one of those two conversions.
 */
package com.alsavo.auction.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.alsavo.auth.data.model.UserEntity
import com.google.gson.annotations.SerializedName

data class DetailsEntity(
    @SerializedName("id") var id: Int,
    @SerializedName("category_id") var categoryId: Int,
    @SerializedName("user_id") var userId: Int,
    @SerializedName("title") var title: String,
    @SerializedName("description") var description: String,
    @SerializedName("location_type") var locationType: Int,
    @SerializedName("discounted_price") var discountedPrice: Float?,
    @SerializedName("regular_price") var regularPrice: Float?,
    @SerializedName("max_acceptances_count") var maxAcceptancesCount: Int?,
    @SerializedName("created_at") var createdAt: Int,
    @SerializedName("updated_at") var updatedAt: Int,
    @SerializedName("my_bid") var myBid: BidEntity?,
    @SerializedName("time") var time: Int,
    @SerializedName("start_time") var startTime: Int?,
    @SerializedName("files") var files: List<FileEntity>,
    @SerializedName("confirmed_count") var confirmedCount: Int?,
    @SerializedName("completed_count") var completedCount: Int?,
    @SerializedName("acceptances_count") var acceptancesCount: Int?,
    @SerializedName("locations") var locations: List<LocationEntity>,
    @SerializedName("lowest_price") var lowestPriceEntity: AcceptanceEntity?,
    @SerializedName("bids_count") var bidsCount: Int?,
    @SerializedName("waiting_bids_count") var waitingBidsCount: Int?,
    @SerializedName("user") var user: UserEntity,
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, so a reordered or added field
     * must change both places. Nullable numbers come back through readValue with a safe cast, so a
     * written null stays null. The strings, both lists and user are forced with !!, so a parcel
     * missing them throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(BidEntity::class.java.classLoader),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(FileEntity.CREATOR)!!,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(LocationEntity.CREATOR)!!,
        parcel.readParcelable(AcceptanceEntity::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(UserEntity::class.java.classLoader)!!
    )

    /**
     * Copies the shared fields plus myBid, lowestPriceEntity and the two bid counts. Locations,
     * user and the offer-only fields are dropped. waitingBidsCount is forced with !!, so this
     * throws NullPointerException when that count is null.
     */
    fun convertToTender(): TenderEntity {
        return TenderEntity(id, categoryId, userId, title, description, locationType, createdAt, updatedAt, time, myBid,
            lowestPriceEntity, files, bidsCount, waitingBidsCount!!)
    }

    /**
     * Seven nullable fields are forced with !!: discountedPrice, regularPrice,
     * maxAcceptancesCount, startTime, confirmedCount, completedCount and acceptancesCount. Any one
     * being null throws NullPointerException, so the object must carry offer data. myBid,
     * lowestPriceEntity, locations and user are not carried over.
     */
    fun convertToOffer(): OfferEntity {
        return OfferEntity(id, categoryId, userId, title, description, locationType, discountedPrice!!, regularPrice!!, maxAcceptancesCount!!,
            createdAt, updatedAt, startTime!!, time, files, confirmedCount!!, completedCount!!, acceptancesCount!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeInt(userId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(locationType)
        // writeValue stores a type tag before the value, which lets a null Float or Int be written
        // and read back as null.
        parcel.writeValue(discountedPrice)
        parcel.writeValue(regularPrice)
        parcel.writeValue(maxAcceptancesCount)
        parcel.writeInt(createdAt)
        parcel.writeInt(updatedAt)
        // writeParcelable also accepts a null myBid, and the matching readParcelable in the
        // constructor then returns null.
        parcel.writeParcelable(myBid, flags)
        parcel.writeInt(time)
        parcel.writeValue(startTime)
        // writeTypedList writes the element count and then each element, which
        // createTypedArrayList with FileEntity.CREATOR expects when reading.
        parcel.writeTypedList(files)
        parcel.writeValue(confirmedCount)
        parcel.writeValue(completedCount)
        parcel.writeValue(acceptancesCount)
        parcel.writeTypedList(locations)
        parcel.writeParcelable(lowestPriceEntity, flags)
        parcel.writeValue(bidsCount)
        parcel.writeValue(waitingBidsCount)
        parcel.writeParcelable(user, flags)
    }

    /**
     * Returns 0 because none of the written values is flagged as carrying a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object provides. createFromParcel hands the parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<DetailsEntity> {
        override fun createFromParcel(parcel: Parcel): DetailsEntity {
            return DetailsEntity(parcel)
        }

        /**
         * Android uses this to size arrays of this type when it reads them from a parcel. Every
         * slot starts out null.
         */
        override fun newArray(size: Int): Array<DetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
