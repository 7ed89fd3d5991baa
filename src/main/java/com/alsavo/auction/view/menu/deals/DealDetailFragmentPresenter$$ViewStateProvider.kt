/*
 * Gives the Moxy library a new DealDetailFragmentView$$State to act as this presenter's view
 * state.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DealDetailFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DealDetailFragmentView$$State`()
    }
}
