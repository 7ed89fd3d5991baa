/*
 * Supplies the presenter's view state, creating a new ServiceDetailActivityView$$State on each
 * getViewState call.
 */
package com.alsavo.auction.view.menu.skill.general.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServiceDetailActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServiceDetailActivityView$$State`()
}
