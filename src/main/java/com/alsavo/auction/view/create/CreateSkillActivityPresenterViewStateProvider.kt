/*
 * Supplies the Moxy view state for CreateSkillActivityPresenter, returning a new
 * CreateSkillActivityView$$State on each getViewState call.
 */
package com.alsavo.auction.view.create

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateSkillActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateSkillActivityView$$State`()
}
