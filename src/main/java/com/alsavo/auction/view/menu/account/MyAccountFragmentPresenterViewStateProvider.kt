/*
 * Gives the presenter its view state: each call to getViewState returns a new
 * MyAccountFragmentView$$State.
 */
package com.alsavo.auction.view.menu.account

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyAccountFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyAccountFragmentView$$State`()
    }
}
