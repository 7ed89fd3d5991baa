/*
 * Tells the Moxy MVP library how to supply DealDetailFragment's presenter: getPresenterFields
 * returns one field descriptor, whose providePresenter builds a new DealDetailFragmentPresenter
 * and whose bind assigns it to the fragment's presenter property.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DealDetailFragment$$PresentersBinder` : PresenterBinder<DealDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DealDetailFragment>> {
        val presenters = ArrayList<PresenterField<DealDetailFragment>>()
        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<DealDetailFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DealDetailFragmentPresenter::class.java
    ) {

        override fun bind(
            fragment: DealDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast matches the presenter class declared in this field's constructor and the
            // type that providePresenter returns.
            fragment.presenter = presenter as DealDetailFragmentPresenter
        }

        override fun providePresenter(fragment: DealDetailFragment): MvpPresenter<*> {
            return DealDetailFragmentPresenter()
        }
    }
}
