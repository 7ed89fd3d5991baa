/*
 * Supplies the presenter with a new DealActivityView$$State as its view state.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DealActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DealActivityView$$State`()
}
