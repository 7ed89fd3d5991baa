/*
 * Supplies Moxy with a new OutgoingOffersFragmentView$$State as this presenter's view state.
 */
package com.alsavo.auction.view.menu.desires

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OutgoingOffersFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OutgoingOffersFragmentView$$State`()
}
