/*
 * Supplies the Moxy presenter binding for ExchangeActivity. getPresenterFields returns a single
 * field registered under the tag "presenter" with LOCAL type. Its providePresenter creates a new
 * ExchangeActivityPresenter, and bind stores that instance in the activity's presenter property.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ExchangeActivity$$PresentersBinder` : PresenterBinder<ExchangeActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<ExchangeActivity>> {
        var result = mutableListOf<PresenterField<ExchangeActivity>>()
        result.add(presenterBinder())

        return result
    }

    inner class presenterBinder : PresenterField<ExchangeActivity>("presenter", PresenterType.LOCAL, null, ExchangeActivityPresenter::class.java) {
        override fun bind(activity: ExchangeActivity?, presenter: MvpPresenter<*>?) {
            // The cast assumes the framework passes the instance built by providePresenter, and a
            // null activity throws here.
            activity!!.presenter = presenter as ExchangeActivityPresenter
        }

        override fun providePresenter(activity: ExchangeActivity?): MvpPresenter<*> {
            return ExchangeActivityPresenter()
        }
    }


}
