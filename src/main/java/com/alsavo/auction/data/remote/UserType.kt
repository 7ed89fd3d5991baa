/*
 * Holds the customer and contractor segments that fit fetchMyDeals's userType path.
 */
package com.alsavo.auction.data.remote

enum class UserType(val type: String) {
    CUSTOMER("customer"),
    CONTRACTOR("contractor")
}
