/*
 * Tells Moxy how to create and inject the fragment's single presenter. getPresenterFields lists
 * one field descriptor, whose providePresenter builds a new presenter and whose bind stores it in
 * the fragment's lateinit field.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy locates this binder by name to inject the fragment's presenter field.
class `IncomingOffersFragment$$PresentersBinder` :
    PresenterBinder<IncomingOffersFragment>() {
    override fun getPresenterFields() =
        ArrayList<PresenterField<IncomingOffersFragment>>().apply { add(presenterBinder()) }

    /**
     * The name "presenter" matches the fragment property; LOCAL with a null tag ties the presenter
     * to this fragment rather than sharing it.
     */
    inner class presenterBinder : PresenterField<IncomingOffersFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IncomingOffersFragmentPresenter::class.java
    ) {
        override fun bind(target: IncomingOffersFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns this type.
            target.presenter = presenter as IncomingOffersFragmentPresenter
        }

        override fun providePresenter(delegated: IncomingOffersFragment): MvpPresenter<*> {
            return IncomingOffersFragmentPresenter()
        }
    }

}
