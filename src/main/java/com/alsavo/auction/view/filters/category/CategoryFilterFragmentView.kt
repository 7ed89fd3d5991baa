/*
 * Extends BaseMvpView with show, which hands the view a list of CategoryEntity items.
 */
package com.alsavo.auction.view.filters.category

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.CategoryEntity

interface CategoryFilterFragmentView: BaseMvpView {
    fun show(list: List<CategoryEntity>)
}
