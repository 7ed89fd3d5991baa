/*
 * Gives the MVP library a new SelectCategoryFragmentView$$State, which holds view commands for
 * SelectCategoryActivityPresenter.
 */
package com.alsavo.auction.view.filters.select

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectCategoryActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectCategoryFragmentView$$State`()
    }
}
