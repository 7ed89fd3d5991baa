/*
 * Tells Moxy how to fill OfferMapCustomerFragment's presenter field. getPresenterFields returns
 * one field description, a local ProposalMapFragmentPresenter tagged "presenter"; providePresenter
 * creates a new instance and bind assigns it to the fragment.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OfferMapCustomerFragment$$PresentersBinder` : PresenterBinder<OfferMapCustomerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OfferMapCustomerFragment>> {
        val list = mutableListOf<PresenterField<OfferMapCustomerFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder :
        PresenterField<OfferMapCustomerFragment>("presenter", PresenterType.LOCAL, null, ProposalMapFragmentPresenter::class.java) {

        override fun bind(target: OfferMapCustomerFragment, presenter: MvpPresenter<*>) {
            // Sets the fragment's lateinit presenter, which must happen before the fragment reads
            // it.
            target.presenter = (presenter as ProposalMapFragmentPresenter)
        }

        override fun providePresenter(delegateTarget: OfferMapCustomerFragment): MvpPresenter<*> {
            return ProposalMapFragmentPresenter()
        }
    }
}
