/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * LocationFilterFragmentView$$State.
 */
package com.alsavo.auction.view.filters.location

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LocationFilterActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationFilterFragmentView$$State`()
    }
}
