/*
 * Compares an old and a new list of offers for DiffUtil by id alone. The content check reuses the
 * id check, so an offer that keeps its id is always reported with unchanged contents.
 */
package com.alsavo.auction.utils.diffutils

import android.support.v7.util.DiffUtil

import com.alsavo.auction.data.model.entity.OfferEntity

class OfferDiffUtils(private val oldArray: List<OfferEntity>, private val newArray: List<OfferEntity>) : DiffUtil.Callback() {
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
