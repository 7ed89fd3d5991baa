/*
 * Gives Moxy a new SplashActivityView$$State on each request, which the presenter uses as its view
 * state.
 */
package com.alsavo.auction.view.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SplashActivityView$$State`()
    }
}
