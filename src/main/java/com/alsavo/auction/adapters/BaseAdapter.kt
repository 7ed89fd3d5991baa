/*
 * Base RecyclerView adapter that keeps its items in one ArrayList. When useDiffUtils is set, it
 * refreshes the view with DiffUtil updates computed from an old and a new list; otherwise it calls
 * notifyDataSetChanged. Subclasses bind rows and call setClickListener to wire the optional
 * listener. The nested listener interfaces give every callback a default body, so implementers
 * override only the ones they need.
 */
package com.alsavo.auction.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.diffutils.BaseDiffUtils

abstract class BaseAdapter<E, VH : RecyclerView.ViewHolder>(
    private val onItemClickListener: OnItemClickListener<E>? = null,
    private val useDiffUtils: Boolean = false
) : RecyclerView.Adapter<VH>() {

    protected open val list = ArrayList<E>()

    open fun setItems(newList: List<E>) {
        if (useDiffUtils) {
            // The diff is computed before the contents are replaced, because afterwards the old
            // and new sides would be the same list.
            val result =
                DiffUtil.calculateDiff(BaseDiffUtils(this.list, newList))

            this.list.clear()
            this.list.addAll(newList)

            result.dispatchUpdatesTo(this)
        } else {
            this.list.clear()
            this.list.addAll(newList)
            notifyDataSetChanged()
        }
    }

    open fun addItem(
        entity: E,
        position: Int = this.list.size
    ) {
        if (useDiffUtils) {
            // Works on a copy so the diff still has the unmodified list as its old side. For
            // example, inserting at 2 into five items gives a six-item new list.
            val list = this.list.clone() as ArrayList<E>
            list.add(position, entity)
            val result =
                DiffUtil.calculateDiff(BaseDiffUtils(this.list, list))

            this.list.clear()
            this.list.addAll(list)

            result.dispatchUpdatesTo(this)

            // Items after the insertion point have shifted positions
            for (i in position until this.list.size) {
                // Rebinds rows so that holders which captured a position, as setClickListener
                // does, get the new index. Inserting at 2 into five items rebinds positions 2
                // through 5.
                notifyItemChanged(i)
            }
        } else {
            this.list.add(position, entity)
            notifyDataSetChanged()
        }
    }

    open fun addAllItem(newList: List<E>) {
        if (useDiffUtils) {
            // Here the snapshot is the old side and the extended this.list is the new side, so the
            // diff sees only the appended rows.
            val list = this.list.clone() as ArrayList<E>
            this.list.addAll(newList)
            DiffUtil.calculateDiff(BaseDiffUtils(list, this.list))
                .dispatchUpdatesTo(this)
        } else {
            this.list.addAll(newList)
            notifyDataSetChanged()
        }
    }

    open fun removeItemAt(position: Int) {
        // Removal always does a full refresh, whatever useDiffUtils is set to. A position out of
        // range throws from ArrayList.
        list.removeAt(position)
        notifyDataSetChanged()
    }


    open fun getItem(position: Int): E {
        return list[position]
    }

    open fun getItems(): ArrayList<E> {
        // Returns the live backing list, not a copy, so changes made through it send no
        // notifications.
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setClickListener(
        clickView: View,
        item: E,
        position: Int,
        animatedView: View? = null
    ) {
        if (onItemClickListener != null) {
            clickView.setOnClickListener {
                // The item and position are captured at bind time and reported as they were then.
                onItemClickListener.onItemClick(item, position)
            }
            clickView.setOnLongClickListener {
                onItemClickListener.onItemLongClick(item, position)
            }
        }
    }

    interface OnItemClickListener<in E> {
        fun onItemClick(item: E, position: Int) {}
        fun onItemPhotoClick(item: E, position: Int) {}
        /**
         * Returning true by default marks the long click as consumed.
         */
        fun onItemLongClick(item: E, position: Int): Boolean = true
    }

    interface OnLocationFilterClickListener {
        fun onLocationFilterUpdate(item: LocationFilterEntity) {}
        fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {}
        fun onLocationFilterItemPlusClick(item: LocationFilterEntity, position: Int) {}
        fun onLocationFilterItemMinusClick(item: LocationFilterEntity, position: Int) {}
        fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) {}
        fun onLocationFilterItemRemoveClick(item: LocationFilterEntity, position: Int) {}
        fun onLocationFilterRadiusChanged(item: LocationFilterEntity, progress: Int) {}
    }
}
