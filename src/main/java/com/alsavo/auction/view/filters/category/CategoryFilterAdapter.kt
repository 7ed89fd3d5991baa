/*
 * Drives a checkable list of category headers and their items in a RecyclerView, with collapsible
 * groups and text search. setItems stores the full list in base and shows every header plus the
 * items of groups that hold a checked entry. A header click flips the visibility flags of that
 * header's items in base and rebuilds the shown list. The filter builds a new shown list from
 * base, either the same way or by matching item titles. All of this relies on base keeping each
 * header directly before its own items.
 */
package com.alsavo.auction.view.filters.category

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils._setVisible

/**
 * Keeps the full category list in base, while list holds only the rows currently shown.
 */
class CategoryFilterAdapter : BaseAdapter<CategoryEntity, RecyclerView.ViewHolder>(), Filterable {

    val base: ArrayList<CategoryEntity> = arrayListOf()

    /**
     * The shown list comes from _toVisibleItems, so a group starts opened only when some entry in
     * it is checked.
     */
    override fun setItems(list: List<CategoryEntity>) {
        base.clear()
        base.addAll(list)
        super.setItems(list._toVisibleItems())
    }

    /**
     * Flags are set in base and in the shown list, so the checked state holds after a rebuild from
     * base or a filter; then every row is rebound.
     */
    fun uncheckAll() {
        base
            .forEach { it.isChecked = false }
        getItems()
            .forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    /**
     * Mirrors uncheckAll, setting every flag to true in both lists.
     */
    fun checkAll() {
        base
            .forEach { it.isChecked = true }
        getItems()
            .forEach { it.isChecked = true }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cv_category_filter, parent, false)

        return Holder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The holder is marked not recyclable, so its views are not handed to another position.
        viewHolder.setIsRecyclable(false)
        val holder = viewHolder as Holder


        if (item.isHeader) {
            holder.clCategory._setCategory(
                item,
                holder.tvCategory,
                holder.ivCategoryIcon,
                holder.ivCategoryBackground
            )

            // Only the first row skips the gap above its header.
            if (position == 0) {
                holder.ivHeaderGap._setVisible(false)
            } else {
                holder.ivHeaderGap._setVisible(true)
            }
            holder.clCategory._setVisible(true)

            // Toggle the items of this header, then rebuild the shown list from the base
            holder.clCategory.setOnClickListener {
                changeBaseVisible(item)
                list.clear()
                // The rebuild keeps base order: headers always, items only when their flag is now
                // visible.
                base.forEach {
                    if (it.isHeader || it.isVisible) list.add(it)
                }
                notifyDataSetChanged()

            }


        } else {
            holder.cbItem.apply {
                isChecked = item.isChecked
                text = item.title
            }
            val nextItem = list.getOrNull(position + 1)
            // A bottom gap belongs only between two items; when the next row is a header or there
            // is no next row, it is hidden.
            val hasBottomGap = nextItem != null && !nextItem.isHeader
            if (!hasBottomGap) holder.ivBottomGap._setVisible(hasBottomGap)
            holder.clItem._setVisible(true)


            // The click writes the checkbox state straight into the entity, so a later rebuild or
            // filter shows it.
            holder.cbItem.setOnClickListener {
                item.isChecked = holder.cbItem.isChecked
            }

        }
    }

    /**
     * Flips isVisible on every entry after item, up to the next header or the end of base, and
     * returns how many were flipped; returns 0 when item is not in base. E.g. base [H1, a, b, H2,
     * c] with H1 flips a and b and returns 2.
     */
    private fun changeBaseVisible(item: CategoryEntity): Int {
        val index = base.indexOf(item)
        if (index == -1) return 0
        var count = 0

        for (i in index + 1 until base.size) {
            if (base[i].isHeader) return count
            base[i].isVisible = !base[i].isVisible
            count++
        }
        return count
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val list = arrayListOf<CategoryEntity>()

                // With no query, the headers and the items of opened headers are returned.
                if (constraint == null || constraint.isEmpty()) {
                    base.filterTo(list) { it.isHeader || it.isVisible }
                } else {
                    // Matching is a case-insensitive substring test on item titles. Headers are
                    // left out, so results show as a flat list of items.
                    val query = constraint.toString()
                    base.forEach {
                        if (!it.isHeader && it.title!!.toLowerCase().contains(query.toLowerCase()))
                            list.add(it)
                    }
                }

                val fr = FilterResults()
                fr.values = list
                return fr
            }

            override fun convertResultToString(resultValue: Any?): CharSequence {
                return super.convertResultToString(resultValue)
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                list.clear()
                // A missing or non-list result leaves the shown list empty.
                list.addAll(results?.values as? List<CategoryEntity> ?: arrayListOf())
                notifyDataSetChanged()
            }
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cbItem = view.findViewById<CheckBox>(R.id.cbItem)
        val ivHeaderGap = view.findViewById<ImageView>(R.id.ivHeaderGap)
        val clCategory = view.findViewById<ConstraintLayout>(R.id.clCategory)
        val clItem = view.findViewById<ConstraintLayout>(R.id.clItem)
        val ivBottomGap = view.findViewById<ImageView>(R.id.ivBottomGap)
        val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
        val ivCategoryIcon = view.findViewById<ImageView>(R.id.ivCategoryIcon)
        val ivCategoryBackground = view.findViewById<ImageView>(R.id.ivCategoryBackground)
    }
}

/**
 * Works in two passes. The first collects each header whose group has a checked entry, with the
 * header itself counting. The second keeps all headers and only the items of collected headers,
 * marking those visible. E.g. [H1, a, H2, b checked] gives [H1, H2, b].
 */
fun List<CategoryEntity>._toVisibleItems(): List<CategoryEntity> {
    var category: CategoryEntity? = null
    val checkedCategories = arrayListOf<CategoryEntity>()
    forEach {
        if (it.isHeader) category = it
        // Entries before the first header belong to no group and are ignored here.
        if (category != null) {
            if (it.isChecked && category != null && !checkedCategories.contains(category!!))
                checkedCategories.add(category!!)
        }
    }

    val list = arrayListOf<CategoryEntity>()
    // valid starts false, so items before the first header are dropped.
    var valid = false
    forEach {
        if (it.isHeader) {
            valid = checkedCategories.contains(it)
            list.add(it)
        } else {
            if (valid) {
                it.isVisible = true
                list.add(it)
            }
        }
    }

    return list
}

/**
 * Keeps only the headers, in list order.
 */
fun List<CategoryEntity>._toHeaders() = filter { it.isHeader }
