/*
 * Shows categories as header rows that open and close the items after them, and filters items by
 * title. base keeps the entities passed to setItems, with each item's isVisible flag recording
 * whether it is open. list holds only the rows currently drawn. Both header clicks and the filter
 * rebuild list from base. An item belongs to the nearest header before it.
 */
package com.alsavo.auction.view.filters.select

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils._setVisible
import com.alsavo.auction.view.filters.category._toHeaders

class SelectCategoryAdapter(
    var onItemClickListener: BaseAdapter.OnItemClickListener<CategoryEntity>
) :
    BaseAdapter<CategoryEntity, RecyclerView.ViewHolder>(), Filterable {

    val base = arrayListOf<CategoryEntity>()

    override fun setItems(newList: List<CategoryEntity>) {
        // Loading newList into list first lets the last step derive the displayed rows from it
        // through _toHeaders.
        super.setItems(newList)
        base.clear()
        base.addAll(newList)
        super.setItems(list._toHeaders())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cv_select_category, parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]

        // A holder is never reused, so each bind starts from a freshly inflated view. The code
        // below only turns sections on and turns the bottom gap off.
        viewHolder.setIsRecyclable(false)
        val holder = viewHolder as Holder

        if (item.isHeader) {
            holder.clCategory._setCategory(
                item,
                holder.tvCategory,
                holder.ivCategoryIcon,
                holder.ivCategoryBackground
            )

            // The top row gets no gap above it.
            if (position == 0) holder.ivHeaderGap._setVisible(false)
            else holder.ivHeaderGap._setVisible(true)

            holder.clCategory._setVisible(true)

            // Toggles the clicked header's items, then redraws every header plus each visible
            // item. This also replaces any filtered results with that full view.
            holder.clCategory.setOnClickListener {
                changeBaseVisible(item)
                list.clear()
                base.forEach {
                    if (it.isHeader || it.isVisible) list.add(it)
                }
                notifyDataSetChanged()
            }

            return
        }

        holder.tvItem.text = item.title

        val next = list.getOrNull(position + 1)
        // The bottom gap shows only when another item row follows. For rows [H1, a, H2], the gap
        // under a is hidden because H2 is a header.
        val visible = next != null && !next.isHeader
        if (!visible) holder.ivBottomGap._setVisible(false)
        holder.clItem._setVisible(true)
        holder.tvItem.setOnClickListener {
            onItemClickListener?.onItemClick(item, position)
        }

    }

    /**
     * Flips isVisible on each row after item up to the next header or the end, and returns how
     * many rows changed. For base [H1, a, b, H2, c], clicking H1 flips a and b and returns 2. An
     * item that is not in base returns 0.
     */
    private fun changeBaseVisible(item: CategoryEntity): Int {
        val index = base.indexOf(item)
        if (index == -1) return 0

        var i = index + 1
        var c = 0
        while (i < base.size) {
            val baseItem = base[i]
            if (baseItem.isHeader) break
            baseItem.isVisible = !baseItem.isVisible
            c++
            i++
        }
        return c
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs off the UI thread, per android.widget.Filter, and reads base without changing it.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredItems = arrayListOf<CategoryEntity>()

            // A null or empty query restores the headers and the items of opened headers.
            if (constraint.isNullOrEmpty()) base.filterTo(filteredItems) { it.isHeader || it.isVisible }
            else {
                val filterPattern = constraint.toString()
                base.forEach {
                    // Matching is a case-insensitive substring test on titles; for example "ba"
                    // matches "Bags". Headers are left out of search results.
                    if (!it.isHeader && it.title!!.toLowerCase().contains(filterPattern.toLowerCase())
                    ) filteredItems.add(it)
                }
            }

            val results = FilterResults()
            results.values = filteredItems
            return results
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            return super.convertResultToString(resultValue)
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            list.clear()
            // A null result or values that are not a List clear the displayed rows.
            list.addAll(results?.values as? List<CategoryEntity> ?: arrayListOf())
            notifyDataSetChanged()
        }

    }

    /**
     * Each row inflates both a header section and an item section; onBindViewHolder decides which
     * of them to show.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCategory: TextView = view.findViewById(R.id.tvCategory)
        val tvItem: TextView = view.findViewById(R.id.tvItem)

        val ivBottomGap: ImageView = view.findViewById(R.id.ivBottomGap)
        val ivHeaderGap: ImageView = view.findViewById(R.id.ivHeaderGap)
        val ivCategoryBackground: ImageView = view.findViewById(R.id.ivCategoryBackground)
        val ivCategoryIcon: ImageView = view.findViewById(R.id.ivCategoryIcon)

        val clCategory: ConstraintLayout = view.findViewById(R.id.clCategory)
        val clItem: ConstraintLayout = view.findViewById(R.id.clItem)
    }

}
