/*
 * Holds a payment response parsed by Gson, with result, status and code all nullable and the two
 * error fields defaulting to null in Kotlin construction.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiqpayResponse(
    @SerializedName("result")
    @Expose
    val result: String?,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("code")
    @Expose
    val code: String?,

    @SerializedName("err_code")
    @Expose
    val errCode: String? = null,

    @SerializedName("err_description")
    @Expose
    val errDescription: String? = null
)
