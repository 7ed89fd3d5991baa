/*
 * Supplies `DesireActivityView$$State` as the view state for DesireActivityPresenter, creating a
 * fresh instance on each call.
 */
package com.alsavo.auction.view.menu.desires

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DesireActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DesireActivityView$$State`()
    }

}
