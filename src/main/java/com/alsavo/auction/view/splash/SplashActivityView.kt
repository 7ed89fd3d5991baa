package com.alsavo.auction.view.splash

import com.alsavo.auction.base.BaseMvpView

/**
 * Splash screen view with one method.
 */
interface SplashActivityView : BaseMvpView{
    /**
     * The view state also implements the commands inherited from BaseMvpView.
     */
    fun startMainActivity()
}
