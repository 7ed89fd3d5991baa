/*
 * Holds the plural path segments that fill AuctionApi's serviceType placeholders.
 */
package com.alsavo.auction.data.remote

enum  class ServiceType(val type:String) {
    TENDER("tenders"),
    OFFER("offers")
}
