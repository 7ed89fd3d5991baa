/*
 * Returns a new `ExchangesFragmentView$$State` each time a view state is requested.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ExchangesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ExchangesFragmentView$$State`()
    }

}
