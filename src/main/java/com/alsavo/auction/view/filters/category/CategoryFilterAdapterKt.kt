@file:JvmName("CategoryFilterAdapterKt")

package com.alsavo.auction.view.filters.category

import com.alsavo.auction.data.model.entity.CategoryEntity

/**
 * Items before the first header are dropped.
 */
fun List<CategoryEntity>._toWatches(): List<CategoryEntity> {
    var category: CategoryEntity? = null
    val checkedCategories = arrayListOf<CategoryEntity>()
    forEach {
        if (it.isHeader) category = it
        if (category != null) {
            if (it.isChecked && category != null && !checkedCategories.contains(category!!))
                checkedCategories.add(category!!)
        }
    }

    val list = arrayListOf<CategoryEntity>()
    var valid = false
    // Keeps every header, but items only under headers with a checked item, and marks those
    // visible. Example: [H1, a checked, b, H2, c] gives [H1, a, b, H2].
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

fun List<CategoryEntity>._toHeaders() = filter { it.isHeader }
