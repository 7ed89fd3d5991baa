package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * A legacy offer (api/v1/offers), with the keys of DetailsEntity.
 */
data class OfferEntity(
        @SerializedName("id") var id: Int,
        @SerializedName("category_id") var categoryId: Int,
        @SerializedName("user_id") var userId: Int,
        @SerializedName("title") var title: String,
        @SerializedName("description") var description: String,
        @SerializedName("location_type") var locationType: Int,
        @SerializedName("discounted_price") var discountedPrice: Float,
        @SerializedName("regular_price") var regularPrice: Float,
        @SerializedName("max_acceptances_count") var maxAcceptancesCount: Int,
        @SerializedName("created_at") var createdAt: Int,
        @SerializedName("updated_at") var updatedAt: Int,
        @SerializedName("start_time") var startTime: Int,
        @SerializedName("time") var time: Int,
        @SerializedName("files") var files: List<FileEntity>,
        @SerializedName("confirmed_count") var confirmedCount: Int,
        @SerializedName("completed_count") var completedCount: Int,
        @SerializedName("acceptances_count") var acceptancesCount: Int
)
