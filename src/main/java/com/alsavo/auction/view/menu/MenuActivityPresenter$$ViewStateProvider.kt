/*
 * Supplies MenuActivityPresenter's view state, building a new `MenuActivityView$$State` on every
 * getViewState call.
 */
package com.alsavo.auction.view.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MenuActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MenuActivityView$$State`()
    }
}
