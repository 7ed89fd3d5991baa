/*
 * Gives DiffUtil a comparison of two lists of one element type, with the type chosen at run time.
 * Strings match by equality, each listed entity type matches by its id, and every other type never
 * matches, so such items are treated as removed and inserted again. DiffUtil asks for the two
 * sizes and then runs the item and content checks by position.
 */
package com.alsavo.auction.utils.diffutils

import android.support.v7.util.DiffUtil

import com.alsavo.auction.data.local.entity.MyLocationCustomer
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.data.model.entity.DetailsEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.data.model.entity.OfferEntity

class BaseDiffUtils<out V>(private val oldArray: List<V>, private val newArray: List<V>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldArray[oldItemPosition]
        // The old element's type picks the branch, and the new element is cast to that type, so
        // both lists must hold the same type at every compared pair or the cast throws. For
        // example, a Deal with id 7 at old 0 and one with id 7 at new 3 match, which DiffUtil
        // records as a move.
        return when (old) {
            is String -> old == newArray[newItemPosition]
            is Deal -> old.id == (newArray[newItemPosition] as Deal).id
            is TenderEntity -> old.id == (newArray[newItemPosition] as TenderEntity).id
            is BidEntity -> old.id == (newArray[newItemPosition] as BidEntity).id
            is AcceptanceEntity -> old.id == (newArray[newItemPosition] as AcceptanceEntity).id
            is CategoryEntity -> old.id == (newArray[newItemPosition] as CategoryEntity).id
            is DetailsEntity -> old.id == (newArray[newItemPosition] as DetailsEntity).id
            is FileEntity -> old.id == (newArray[newItemPosition] as FileEntity).id
            is LocationEntity -> old.id == (newArray[newItemPosition] as LocationEntity).id
            is OfferEntity -> old.id == (newArray[newItemPosition] as OfferEntity).id
            is MyLocationCustomer -> old.id == (newArray[newItemPosition] as MyLocationCustomer).id
            else -> false
        }
    }

    override fun getOldListSize(): Int {
        return oldArray.size
    }

    override fun getNewListSize(): Int {
        return newArray.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equal ids count as equal contents, so an item that keeps its id is reported as
        // unchanged.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
