/*
 * Contractor profile model that Gson fills from snake_case JSON keys and Android can pass between
 * components as a Parcelable. The three score properties average the per-review scores from the
 * reviews list each time they are read, and never use the ratingAvg or reviewsCount fields. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.alsavo.auction.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContractorProfileEntity(
    @Expose @SerializedName("id") var id: Int,

    @Expose @SerializedName("full_name") var fullName: String? = null,
    @Expose @SerializedName("first_name") var firstName: String? = null,
    @Expose @SerializedName("middle_name") var middleName: String? = null,
    @Expose @SerializedName("last_name") var lastName: String? = null,
    @Expose @SerializedName("gender") var gender: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("picture") var picture: String? = null,
    @Expose @SerializedName("picture_url") var pictureUrl: String? = null,
    @Expose @SerializedName("legal_form") var legalForm: String? = null,
    @Expose @SerializedName("is_verified") var isVerified: Boolean = false,
    @Expose
    @SerializedName("is_pending_verification_current_legal_form")
    var isPendingVerificationCurrentLegalForm: Boolean = false,

    @SerializedName("bids_counts")
    var bidsStatisticEnity: BidsStatisticEntity? = null,

    @Expose @SerializedName("rating_avg") var ratingAvg: Int = 0,
    @Expose @SerializedName("reviews_count") var reviewsCount: Int = 0,
    @Expose @SerializedName("reviews_with_comment_count") var reviewsWithCommentCount: Int = 0,
    @Expose @SerializedName("reviews") var reviews: List<ReviewEntity> = ArrayList()
) : Parcelable {

    /**
     * Average quality-of-work score over all reviews, recomputed on every read. An empty list
     * gives 0, and scores 4 and 5 give 4.5. The single-review branch gives the same value the loop
     * would.
     */
    val qualityOfWork: Float
        get() = if (reviews.size == 1)
            reviews[0].qualityOfWork.toFloat()
        else if (reviews.size > 1) {
            var summ = 0
            for (reviewEntity in reviews) {
                summ += reviewEntity.qualityOfWork
            }

            // Converting the sum to Float before dividing keeps the fraction, so 3 and 4 give 3.5
            // rather than 3.
            summ.toFloat() / reviews.size.toFloat()
        } else
            0f

    /**
     * Averages courtesy the same way as qualityOfWork: 0 when there are no reviews, and the mean
     * otherwise.
     */
    val courtesy: Float
        get() = if (reviews.size == 1)
            reviews[0].courtesy.toFloat()
        else if (reviews.size > 1) {
            var summ = 0
            for (reviewEntity in reviews) {
                summ += reviewEntity.courtesy
            }

            summ.toFloat() / reviews.size.toFloat()
        } else
            0f

    /**
     * Averages punctuality the same way as qualityOfWork: 0 when there are no reviews, and the
     * mean otherwise.
     */
    val punctuality: Float
        get() = if (reviews.size == 1)
            reviews[0].punctuality.toFloat()
        else if (reviews.size > 1) {
            var summ = 0
            for (reviewEntity in reviews) {
                summ += reviewEntity.punctuality
            }

            summ.toFloat() / reviews.size.toFloat()
        } else
            0f

    /**
     * Reads the values in the order writeToParcel writes them. Each boolean comes back from one
     * byte, where any nonzero value means true. The !! throws if the typed list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(BidsStatisticEntity::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(ReviewEntity.CREATOR)!!
    ) {
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(picture)
        parcel.writeString(pictureUrl)
        parcel.writeString(legalForm)
        // Booleans are stored as 1 or 0 in a single byte, matching the nonzero check on read.
        parcel.writeByte(if (isVerified) 1 else 0)
        parcel.writeByte(if (isPendingVerificationCurrentLegalForm) 1 else 0)
        parcel.writeParcelable(bidsStatisticEnity, flags)
        parcel.writeInt(ratingAvg)
        parcel.writeInt(reviewsCount)
        parcel.writeInt(reviewsWithCommentCount)
        parcel.writeTypedList(reviews)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild instances from a Parcel, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ContractorProfileEntity> {
        override fun createFromParcel(parcel: Parcel): ContractorProfileEntity {
            return ContractorProfileEntity(parcel)
        }

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ContractorProfileEntity?> {
            return arrayOfNulls(size)
        }
    }

}
