/*
 * Tells the Moxy MVP library how to fill the category filter screen's presenter field.
 * getPresenterFields returns one entry, registered under the name "presenter" with
 * PresenterType.LOCAL and no tag. That entry's providePresenter creates a new
 * CategoryFilterActivityPresenter, and bind casts whatever presenter Moxy hands back into
 * target.presenter.
 */
package com.alsavo.auction.view.filters.category

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CategoryFilterActivity$$PresentersBinder` : PresenterBinder<CategoryFilterActivity>() {


    override fun getPresenterFields(): MutableList<PresenterField<CategoryFilterActivity>> {
        val presenters = ArrayList<PresenterField<CategoryFilterActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }


    inner class presenterBinder : PresenterField<CategoryFilterActivity>("presenter", PresenterType.LOCAL, null, CategoryFilterActivityPresenter::class.java) {

        override fun bind(target: CategoryFilterActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this entry declares CategoryFilterActivityPresenter as its
            // presenter class.
            target.presenter = presenter as CategoryFilterActivityPresenter
        }

        override fun providePresenter(delegateTarget: CategoryFilterActivity): MvpPresenter<*> {
            return CategoryFilterActivityPresenter()
        }
    }
}
