/*
 * Gives Moxy a new MyServiceDetailActivityView$$State, the view state that records and replays
 * commands sent by MyServiceDetailActivityPresenter.
 */
package com.alsavo.auction.view.menu.skill.my.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyServiceDetailActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyServiceDetailActivityView$$State`()
    }
}
