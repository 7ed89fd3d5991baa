/*
 * Holds one offer that pairs an initiator's skill with an acceptor's skill, filled by Gson from
 * snake_case JSON keys. Offers sort newest first by createdAt, and each can be passed between
 * Android components as a Parcelable. The Parcel constructor reads the six fields in exactly the
 * order writeToParcel writes them, and the CREATOR companion rebuilds offers from a parcel.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("id")
    @PrimaryKey
    var id: Int,
    @SerializedName("acceptor_skill_id")
    var acceptorSkillId: Int,
    @SerializedName("initiator_skill_id")
    var initiatorSkillId: Int,
    @SerializedName("created_at")
    var createdAt: Int,
    @SerializedName("acceptor_skill")
    var acceptorSkill: Skill,
    @SerializedName("initiator_skill")
    var initiatorSkill: Skill
) : Comparable<Offer>, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Skill::class.java.classLoader),
        parcel.readParcelable(Skill::class.java.classLoader)
    ) {
    }

    override fun compareTo(other: Offer): Int {
        // Negating the result puts later timestamps first: createdAt 200 against 100 gives 1,
        // negated to -1, so the offer at 200 sorts ahead.
        return -createdAt.compareTo(other.createdAt)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(acceptorSkillId)
        parcel.writeInt(initiatorSkillId)
        parcel.writeInt(createdAt)
        parcel.writeParcelable(acceptorSkill, flags)
        parcel.writeParcelable(initiatorSkill, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
