/*
 * Log message patterns; each %s is filled with one argument.
 */
package com.alsavo.auction.utils.constants

object LogTags {
    const val ITEM_PRESSED = "Item on position %s pressed"
    const val FIREBASE_TOKEN = "Firebase token %s"
}
