/*
 * Describes one payment row that Room stores in the PAYMENTS table and Gson maps from JSON, tying
 * a user and an amount to another record through model_type and model_id.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = TABLE_NAME_PAYMENTS)
data class PaymentEntity(
    @SerializedName("id")
    @PrimaryKey
    var id: Int,
    @Expose
    @SerializedName("user_id")
    var userId: Int,
    @Expose
    @SerializedName("description")
    var description: String,
    @Expose
    @SerializedName("amount")
    var amount: Float,
    @Expose
    @SerializedName("model_type")
    var model_type: String,
    @Expose
    @SerializedName("model_id")
    var model_id: Int,
    @SerializedName("created_at")
    var createdAt: Int,
    @SerializedName("updated_at")
    var updatedAt: Int
)

const val TABLE_NAME_PAYMENTS = "PAYMENTS"
