/*
 * RecyclerView scroll listener that keeps a load-more callback supplied at construction.
 */
package com.alsavo.auction.utils.listener

import android.support.v7.widget.RecyclerView

class PaginationScrollListener(private val funLoadMore: () -> Unit) : RecyclerView.OnScrollListener()
