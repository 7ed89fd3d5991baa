/*
 * Compares an old and a new list of bids for DiffUtil by id alone. The item check matches equal
 * ids and the content check reuses it, so a bid that keeps its id is always reported unchanged.
 */
package com.alsavo.auction.utils.diffutils

import android.support.v7.util.DiffUtil

import com.alsavo.auction.data.model.entity.BidEntity

class BidDiffUtils(private val oldArray: List<BidEntity>, private val newArray: List<BidEntity>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldArray[oldItemPosition].id == newArray[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return oldArray.size
    }

    override fun getNewListSize(): Int {
        return newArray.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
