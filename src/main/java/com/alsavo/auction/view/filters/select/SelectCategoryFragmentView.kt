/*
 * Extends BaseMvpView with one call, show, that receives a list of CategoryEntity.
 */
package com.alsavo.auction.view.filters.select

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.CategoryEntity

interface SelectCategoryFragmentView : BaseMvpView {
    fun show(list: List<CategoryEntity>)
}
