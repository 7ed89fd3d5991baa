/*
 * Tells the MVP library which fragment field holds a presenter and how to create and bind it.
 * getPresenterFields lists one LOCAL field named presenter with no tag. providePresenter builds a
 * new MyAccountFragmentPresenter, and bind casts it and assigns it to the fragment.
 */
package com.alsavo.auction.view.menu.account

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MyAccountFragment$$PresentersBinder` : PresenterBinder<MyAccountFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyAccountFragment>> {
        val presenters = ArrayList<PresenterField<MyAccountFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<MyAccountFragment>(
        "presenter",
        PresenterType.LOCAL, null, MyAccountFragmentPresenter::class.java
    ) {

        override fun bind(target: MyAccountFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as MyAccountFragmentPresenter
        }

        override fun providePresenter(delegateView: MyAccountFragment): MvpPresenter<*> {
            return MyAccountFragmentPresenter()
        }
    }
}
