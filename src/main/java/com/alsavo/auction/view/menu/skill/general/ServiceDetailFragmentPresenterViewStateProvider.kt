/*
 * Supplies the view state for ServiceDetailFragmentPresenter, creating a new
 * ServiceDetailFragmentView$$State on each call.
 */
package com.alsavo.auction.view.menu.skill.general

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServiceDetailFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ServiceDetailFragmentView$$State`()
    }
}
