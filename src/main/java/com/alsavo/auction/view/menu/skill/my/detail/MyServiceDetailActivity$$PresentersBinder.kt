/*
 * Tells Moxy how to fill MyServiceDetailActivity's presenter field. It registers one LOCAL field
 * named "presenter" with no tag. The field builds a new MyServiceDetailActivityPresenter when Moxy
 * asks for one, then assigns the presenter it is given back into the activity.
 */
package com.alsavo.auction.view.menu.skill.my.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MyServiceDetailActivity$$PresentersBinder` : PresenterBinder<MyServiceDetailActivity>() {
    override fun getPresenterFields(): List<PresenterField<MyServiceDetailActivity>> {
        val list = ArrayList<PresenterField<MyServiceDetailActivity>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<MyServiceDetailActivity>(
            "presenter", PresenterType.LOCAL, null, MyServiceDetailActivityPresenter::class.java) {
        override fun bind(activity: MyServiceDetailActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter that providePresenter created.
            activity.presenter = presenter as MyServiceDetailActivityPresenter
        }

        override fun providePresenter(activity: MyServiceDetailActivity): MvpPresenter<*> {
            return MyServiceDetailActivityPresenter()
        }
    }
}
