/*
 * Loads categories for the filter screen and saves the user's choice. inject wires dependencies
 * through the app component. firstLoad sends dataManager's categories to the view, and
 * saveCategories stores the list before asking the view to finish.
 */
package com.alsavo.auction.view.filters.category

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.CategoryEntity

@InjectViewState
class CategoryFilterActivityPresenter : BasePresenter<CategoryFilterFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        dataManager.getCategories().let { viewState.show(it) }
    }

    fun saveCategories(list: List<CategoryEntity>) {
        dataManager.saveCategories(list)
        viewState.finishWithSuccess()
    }

}
