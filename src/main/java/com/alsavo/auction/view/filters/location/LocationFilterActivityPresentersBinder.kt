/*
 * Tells the MVP library how to fill LocationFilterActivity's presenter field. getPresenterFields
 * lists one PresenterField, which creates the presenter and assigns it to the activity.
 */
package com.alsavo.auction.view.filters.location

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `LocationFilterActivity$$PresentersBinder` : PresenterBinder<LocationFilterActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<LocationFilterActivity>> {
        // A fresh list is built on every call, holding exactly one entry.
        val presenters = ArrayList<PresenterField<LocationFilterActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Registered under the name "presenter" as a LOCAL presenter with a null tag.
     */
    inner class presenterBinder : PresenterField<LocationFilterActivity>("presenter", PresenterType.LOCAL, null, LocationFilterActivityPresenter::class.java) {
        override fun bind(target: LocationFilterActivity, presenter: MvpPresenter<*>) {
            // The cast succeeds because providePresenter below always creates a
            // LocationFilterActivityPresenter.
            target.presenter = presenter as LocationFilterActivityPresenter
        }

        override fun providePresenter(activity: LocationFilterActivity): MvpPresenter<*> {
            // Creates a new instance without using the activity argument.
            return LocationFilterActivityPresenter()
        }
    }
}
