/*
 * Tells the Moxy library how to fill DesireActivity's presenter field. It declares one local-type
 * field named "presenter", which is created with the no-argument constructor and assigned to the
 * activity with a cast.
 */
package com.alsavo.auction.view.menu.desires

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DesireActivity$$PresentersBinder` : PresenterBinder<DesireActivity>() {

    inner class presenterBinder : PresenterField<DesireActivity>("presenter", PresenterType.LOCAL, null, DesireActivityPresenter::class.java) {

        override fun bind(activity: DesireActivity, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter of any other class.
            activity.presenter = presenter as DesireActivityPresenter
        }

        override fun providePresenter(activity: DesireActivity): MvpPresenter<*> {
            return DesireActivityPresenter()
        }
    }

    /**
     * Each call returns a new list holding the single presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<DesireActivity>> {
        val list = ArrayList<PresenterField<DesireActivity>>()
        list.add(presenterBinder())
        return list
    }
}
