/*
 * Gives Moxy the view state for IncomingOffersFragmentPresenter: a new
 * IncomingOffersFragmentView$$State on each getViewState call.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IncomingOffersFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IncomingOffersFragmentView$$State`()
    }
}
