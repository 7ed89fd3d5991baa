/*
 * Holds four nullable strings that Gson maps from the JSON keys form, data, signature and api.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CredentionalsEntity(
    @Expose @SerializedName("form") val form: String?,
    @Expose @SerializedName("data") val data: String?,
    @Expose @SerializedName("signature") val signature: String?,
    @Expose @SerializedName("api") val api: String?
)
