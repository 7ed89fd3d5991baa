/*
 * Holds one review of another record, named by model_type and model_id, with a user, an optional
 * comment and three integer ratings that default to 0. Gson fills it from JSON, and it travels
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must list
 * the nine fields in the same order, because a parcel carries no field names.
 */
package com.alsavo.auction.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewEntity(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("model_type")
    var model_type: String,
    @Expose
    @SerializedName("model_id")
    var model_id: Int,
    @Expose
    @SerializedName("user_id")
    var user_id: Int,
    @Expose
    @SerializedName("comment")
    var comment: String?,
    @Expose
    @SerializedName("quality_of_work")
    var qualityOfWork: Int = 0,
    @Expose
    @SerializedName("courtesy")
    var courtesy: Int = 0,
    @Expose
    @SerializedName("punctuality")
    var punctuality: Int = 0,
    @Expose
    @SerializedName("created_at")
    var created_at: Int = 0
) : Parcelable {
    /**
     * The second readString yields the comment, which is declared nullable, so a review written
     * without a comment reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(model_type)
        parcel.writeInt(model_id)
        parcel.writeInt(user_id)
        parcel.writeString(comment)
        parcel.writeInt(qualityOfWork)
        parcel.writeInt(courtesy)
        parcel.writeInt(punctuality)
        parcel.writeInt(created_at)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewEntity> {
        override fun createFromParcel(parcel: Parcel): ReviewEntity {
            return ReviewEntity(parcel)
        }

        override fun newArray(size: Int): Array<ReviewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
