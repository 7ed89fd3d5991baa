/*
 * Gives Moxy a fresh ExchangeActivityView$$State whenever it needs a view state for
 * ExchangeActivityPresenter.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ExchangeActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ExchangeActivityView$$State`()
}
