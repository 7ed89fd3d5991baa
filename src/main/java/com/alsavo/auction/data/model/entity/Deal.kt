/*
 * Deal holds one record that pairs two Skill values, each with its own SkillStatus, together with
 * a contragent user and integer created/updated times. Gson maps it from JSON by the serialized
 * names. It travels between Android components as a Parcelable: writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Its natural ordering sorts by
 * updatedAt, newest first.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.alsavo.auth.data.model.UserEntity
import com.google.gson.annotations.SerializedName

data class Deal(@SerializedName("id")
                @PrimaryKey
                var id: Int,
                @SerializedName("my_skill")
                var mySkill: Skill,
                @SerializedName("other_skill")
                var otherSkill: Skill,
                @SerializedName("my_skill_status")
                var mySkillStatus: SkillStatus,
                @SerializedName("other_skill_status")
                var otherSkillStatus: SkillStatus,
                @SerializedName("created_at")
                var createdAt: Int,
                @SerializedName("updated_at")
                var updatedAt: Int,
                @SerializedName("contragent")
                var contragent: UserEntity) : Comparable<Deal>, Parcelable {

    /**
     * Gson matches these constants by name, and the parcel stores them by name too, so renaming
     * one breaks both; valueOf throws IllegalArgumentException on an unknown name.
     */
    enum class SkillStatus() {
        accepted, completed, canceled
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so any added or reordered field
     * must change both places together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable(Skill::class.java.classLoader),
            parcel.readParcelable(Skill::class.java.classLoader),
            SkillStatus.valueOf(parcel.readString()),
            SkillStatus.valueOf(parcel.readString()),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(UserEntity::class.java.classLoader)
    )

    // Most recently updated deals sort first
    override fun compareTo(other: Deal): Int {
        // Negating reverses the ascending order: with updatedAt 200 against 100, compareTo gives 1
        // and the result is -1, so the 200 deal sorts first.
        return -updatedAt.compareTo(other.updatedAt)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(mySkill, flags)
        parcel.writeParcelable(otherSkill, flags)
        // Statuses are written as their name strings so the Parcel constructor can turn them back
        // with valueOf.
        parcel.writeString(mySkillStatus.name)
        parcel.writeString(otherSkillStatus.name)
        parcel.writeInt(createdAt)
        parcel.writeInt(updatedAt)
        parcel.writeParcelable(contragent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR to rebuild Deal objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Deal> {
        override fun createFromParcel(parcel: Parcel): Deal {
            return Deal(parcel)
        }

        override fun newArray(size: Int): Array<Deal?> {
            return arrayOfNulls(size)
        }
    }
}
