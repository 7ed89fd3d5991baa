/*
 * Holds two private string keys: an argument key and a log tag.
 */
package com.alsavo.auction.view.menu.proposals

private const val ARG_LOCATIONS = "ARG_LOCATIONS"

private const val TAG = "OfferMapCustomerFragment"
