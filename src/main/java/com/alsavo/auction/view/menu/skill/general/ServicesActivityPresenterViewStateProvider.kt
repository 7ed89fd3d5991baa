/*
 * Supplies a new ServicesActivityView$$State as the view state for ServicesActivityPresenter, so
 * its viewState commands go to that object.
 */
package com.alsavo.auction.view.menu.skill.general

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServicesActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServicesActivityView$$State`()
}
