/*
 * Enumerates the tender list filters, each with a string value and an integer position.
 */
package com.alsavo.auction.utils.filters

enum class TenderFilter (val value: String, val position: Int){
    ALL("All", 0),
    NO_BIDS("NO_BIDS", 1),
    HAS_BIDS("HAS_BIDS", 2)
}
