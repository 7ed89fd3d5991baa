package com.alsavo.auction.adapters

import com.alsavo.auction.R

/**
 * There are two view types: regular preview cards and a separate trailing last item.
 */
private const val VIEW_TYPE_ITEM = 1
private const val VIEW_TYPE_LAST = 2

private const val LAST_ITEM_LAYOUT_ID = R.layout.item_last

private const val ITEM_LAYOUT_ID = R.layout.item_preview_card
