/*
 * Gives Moxy the view state for the category presenter: a new `CategoryFilterFragmentView$$State`,
 * which the presenter's viewState calls go through.
 */
package com.alsavo.auction.view.filters.category

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CategoryFilterActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoryFilterFragmentView$$State`()
    }
}
