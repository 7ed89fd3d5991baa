/*
 * Clears stored authorization data when the user is not authorized, then tells the view to
 * continue to the main screen.
 */
package com.alsavo.auction.view.splash

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter

@InjectViewState
class SplashActivityPresenter : BasePresenter<SplashActivityView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun checkAuthorization() {

        if(!authorizationManager.isAuthorized()){
            authorizationManager.clear()
        }
        // Reached in both cases, so the next screen does not depend on authorization.
        viewState.startMainActivity()
    }
}
