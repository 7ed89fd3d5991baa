/*
 * Tells the MVP library how to fill ServiceDetailActivity.presenter. It declares one local field
 * named "presenter" of type ServiceDetailActivityPresenter. providePresenter creates a fresh
 * instance, and bind assigns it to the activity.
 */
package com.alsavo.auction.view.menu.skill.general.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ServiceDetailActivity$$PresentersBinder` : PresenterBinder<ServiceDetailActivity>() {

    inner class presenterBinder :
        PresenterField<ServiceDetailActivity>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ServiceDetailActivityPresenter::class.java
        ) {
        override fun bind(target: ServiceDetailActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            target.presenter = presenter as ServiceDetailActivityPresenter
        }

        override fun providePresenter(delegateTarget: ServiceDetailActivity): MvpPresenter<*> {
            return ServiceDetailActivityPresenter()
        }
    }


    override fun getPresenterFields(): MutableList<PresenterField<ServiceDetailActivity>> {
        // A new list is built on each call and holds this single field.
        val presenters = mutableListOf<PresenterField<ServiceDetailActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
