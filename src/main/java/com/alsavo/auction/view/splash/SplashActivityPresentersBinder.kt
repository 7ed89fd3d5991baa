/*
 * Tells Moxy which presenter fields SplashActivity has and how to fill them. The activity has a
 * single field, presenter, which is local and has no tag. Moxy obtains its instance from
 * providePresenter, which builds a new SplashActivityPresenter. Moxy then passes that instance to
 * bind, which assigns it to the activity.
 */
package com.alsavo.auction.view.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>(){

    override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> {
        return ArrayList<PresenterField<SplashActivity>>().apply { add(presenterBinder()) }
    }

    /**
     * The name argument matches the lateinit field in SplashActivity, and PresenterType.LOCAL ties
     * the presenter to that activity.
     */
    inner class presenterBinder: PresenterField<SplashActivity>(
            "presenter", PresenterType.LOCAL, null, SplashActivityPresenter::class.java) {

        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter creates.
            target.presenter = presenter as SplashActivityPresenter
        }

        override fun providePresenter(delegateView: SplashActivity): MvpPresenter<*> {
            return SplashActivityPresenter()
        }
    }
}
