/*
 * Holds counts of bids by status, parsed from JSON through the exposed Gson field names, and
 * derives two totals from them. Every property defaults to zero, so Kotlin also generates a
 * no-argument constructor, and a count missing from the JSON stays 0. Parcel writes and reads use
 * the same five-field order.
 */
package com.alsavo.auction.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BidsStatisticEntity(
        @Expose
        @SerializedName("confirmed")
        var confirmed: Int = 0,
        @Expose
        @SerializedName("completed")
        var completed: Int = 0,
        @Expose
        @SerializedName("canceled_by_customer")
        var canceledByCustomer: Int = 0,
        @Expose
        @SerializedName("canceled_by_contractor")
        var canceledByContractor: Int = 0,
        @Expose
        @SerializedName("waiting")
        var waiting: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * Sums all five status counts; for example, confirmed 2, completed 3, canceledByCustomer 1,
     * canceledByContractor 1 and waiting 4 give 11.
     */
    fun getBidsMade(): Int {
        return confirmed + completed + canceledByContractor +
                canceledByCustomer + waiting
    }

    /**
     * Leaves out waiting and customer cancellations, so the same numbers give 2 + 3 + 1 = 6.
     */
    fun getBidsAccepted(): Int {
        return confirmed + completed + canceledByContractor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(confirmed)
        parcel.writeInt(completed)
        parcel.writeInt(canceledByCustomer)
        parcel.writeInt(canceledByContractor)
        parcel.writeInt(waiting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BidsStatisticEntity> {
        override fun createFromParcel(parcel: Parcel): BidsStatisticEntity {
            return BidsStatisticEntity(parcel)
        }

        override fun newArray(size: Int): Array<BidsStatisticEntity?> {
            return arrayOfNulls(size)
        }
    }


}
