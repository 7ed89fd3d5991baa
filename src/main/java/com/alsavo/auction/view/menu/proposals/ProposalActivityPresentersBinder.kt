/*
 * Tells the MVP library how to create and attach the presenter of ProposalActivity.
 * getPresenterFields returns a list with one LOCAL field for the property named presenter, with no
 * tag. providePresenter builds a new ProposalActivityPresenter, and bind casts the given presenter
 * and assigns it to the activity's lateinit property.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProposalActivity$$PresentersBinder` : PresenterBinder<ProposalActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProposalActivity>> {
        val presenters = ArrayList<PresenterField<ProposalActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ProposalActivity>("presenter", PresenterType.LOCAL, null, ProposalActivityPresenter::class.java) {
        override fun bind(activity: ProposalActivity?, presenter: MvpPresenter<*>?) {
            // The non-null assertion makes binding to a null activity throw, and the cast requires
            // a ProposalActivityPresenter.
            activity!!.presenter = presenter as ProposalActivityPresenter
        }

        override fun providePresenter(activity: ProposalActivity?): MvpPresenter<*> {
            return ProposalActivityPresenter()

        }
    }
}
