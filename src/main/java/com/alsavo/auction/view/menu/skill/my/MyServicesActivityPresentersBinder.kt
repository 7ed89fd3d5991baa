/*
 * Tells Moxy how to create the presenter for MyServicesActivity and how to assign it to the
 * activity's presenter field.
 */
package com.alsavo.auction.view.menu.skill.my

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MyServicesActivity$$PresentersBinder` : PresenterBinder<MyServicesActivity>() {

    /**
     * The field is registered as a local presenter with no tag, under the name of the activity
     * property it fills.
     */
    inner class presenterBinder : PresenterField<MyServicesActivity>("presenter", PresenterType.LOCAL, null, MyServicesActivityPresenter::class.java) {

        override fun bind(target: MyServicesActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MyServicesActivityPresenter
        }

        override fun providePresenter(delegated: MyServicesActivity): MvpPresenter<*> {
            // A new presenter is created each time Moxy asks for one.
            return MyServicesActivityPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<MyServicesActivity>> {
        val presenters = ArrayList<PresenterField<MyServicesActivity>>()
        // The activity has only this one presenter field to bind.
        presenters.add(presenterBinder())

        return presenters
    }
}
