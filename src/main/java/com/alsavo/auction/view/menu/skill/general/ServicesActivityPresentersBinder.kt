/*
 * Tells the MVP library how to fill ServicesActivity's presenter fields. It lists a single field
 * named "presenter", of LOCAL type with no tag. That field gets a ServicesActivityPresenter built
 * with its no-argument constructor, and bind casts the supplied presenter and stores it on the
 * activity.
 */
package com.alsavo.auction.view.menu.skill.general

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ServicesActivity$$PresentersBinder` : PresenterBinder<ServicesActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<ServicesActivity>> {

        val presenters = ArrayList<PresenterField<ServicesActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }


    inner class presenterBinder : PresenterField<ServicesActivity>("presenter", PresenterType.LOCAL, null,
            ServicesActivityPresenter::class.java) {
        override fun bind(activity: ServicesActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as ServicesActivityPresenter
        }


        override fun providePresenter(activity: ServicesActivity): MvpPresenter<*> = ServicesActivityPresenter()
    }

}
