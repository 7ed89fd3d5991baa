/*
 * Supplies the view-state provider for ProposalActivityPresenter, and each getViewState call
 * returns a new ProposalActivityView$$State.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProposalActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `ProposalActivityView$$State`()
}
