/*
 * Supplies Moxy with the view state for MyServicesActivityPresenter, which holds the commands sent
 * to MyServicesActivityView.
 */
package com.alsavo.auction.view.menu.skill.my

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyServicesActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new state object.
        return `MyServicesActivityView$$State`()
    }
}
