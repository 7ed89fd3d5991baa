package com.alsavo.auction.view.create

import android.net.Uri

/**
 * Returns the text after the last slash, or the whole string if there is no slash.
 */
fun String._getNameFromUrl() = split("/").last()

/**
 * Applies the same rule to the URI path, so any query string is left out.
 */
fun Uri._getName() = this.path.split("/").last()
