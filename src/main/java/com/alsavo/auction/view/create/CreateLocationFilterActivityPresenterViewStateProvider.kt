/*
 * Gives Moxy a new CreateLocationFilterActivityView$$State to use as the view state that viewState
 * commands pass through.
 */
package com.alsavo.auction.view.create

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateLocationFilterActivityPresenter$$ViewStateProvider`: ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `CreateLocationFilterActivityView$$State`()
  }
}
