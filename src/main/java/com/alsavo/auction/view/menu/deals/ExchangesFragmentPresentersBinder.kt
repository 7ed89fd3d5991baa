/*
 * Tells the MVP library how to create the fragment's one presenter and store it in the field named
 * presenter. providePresenter builds the instance and bind assigns it to the target fragment.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ExchangesFragment$$PresentersBinder` : PresenterBinder<ExchangesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ExchangesFragment>> {
        val presenterFields = ArrayList<PresenterField<ExchangesFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<ExchangesFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        ExchangesFragmentPresenter::class.java
    ) {
        override fun bind(target: ExchangesFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class named in this field's constructor.
            target.presenter = (presenter as ExchangesFragmentPresenter)
        }

        /**
         * Takes no arguments, so the presenter gets its dependencies through its own inject.
         */
        override fun providePresenter(target: ExchangesFragment): MvpPresenter<*> = ExchangesFragmentPresenter()
    }

}
