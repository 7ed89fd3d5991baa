/*
 * Tells the MVP framework that DealActivity has one local presenter field named presenter, how to
 * create a DealActivityPresenter for it and how to assign it back.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DealActivity$$PresentersBinder` : PresenterBinder<DealActivity>() {
    override fun getPresenterFields(): List<PresenterField<DealActivity>> {
        val presenters = ArrayList<PresenterField<DealActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<DealActivity>("presenter", PresenterType.LOCAL, null, DealActivityPresenter::class.java) {
        override fun bind(target: DealActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DealActivityPresenter
        }

        /**
         * Each call builds a fresh presenter with no arguments.
         */
        override fun providePresenter(delegated: DealActivity): MvpPresenter<*> = DealActivityPresenter()
    }
}
