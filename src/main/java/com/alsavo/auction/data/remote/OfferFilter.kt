/*
 * Pairs each offer filter constant with a lowercase string held in value.
 */
package com.alsavo.auction.data.remote

enum class OfferFilter(val value:String) {
    ALL("all"),
    WAITING("waiting"),
    ACTIVE("active"),
    COMPLETED("completed")

}
