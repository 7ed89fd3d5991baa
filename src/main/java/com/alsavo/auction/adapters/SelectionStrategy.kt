/*
 * Lists three selection modes as enum constants, with no behaviour attached.
 */
package com.alsavo.auction.adapters

@Suppress("EnumEntryName")
enum class SelectionStrategy {
    MULTIPLE_CUSTOMER, MULTIPLE_CONTRACTOR,

    ONE
}
