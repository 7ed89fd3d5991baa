/*
 * Presenter for the category screen: on first load it pushes the stored categories to the view,
 * and on save it writes the list back through dataManager and tells the view to finish.
 */
package com.alsavo.auction.view.filters.select

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.CategoryEntity

/**
 * Класс презентера.
 */
@InjectViewState
class SelectCategoryActivityPresenter : BasePresenter<SelectCategoryFragmentView>() {

    override fun inject() {
        // Lets the app component fill this presenter's dependencies, including the dataManager
        // used below.
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()

        viewState.show(dataManager.getCategories())

    }

    fun saveCategories(list: List<CategoryEntity>) {
        dataManager.saveCategories(list)
        viewState.finishWithSuccess()
    }

}
