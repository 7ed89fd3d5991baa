/*
 * Tells the MVP library how to supply SelectCategoryActivity's presenter field: it creates a new
 * local SelectCategoryActivityPresenter and assigns it to the activity.
 */
package com.alsavo.auction.view.filters.select

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Отвечает за создание и привязку презентера.
 */
class `SelectCategoryActivity$$PresentersBinder` : PresenterBinder<SelectCategoryActivity>() {

    /**
     * Describes the one field named "presenter" with a local scope and no tag.
     */
    inner class presenterBinder :
        PresenterField<SelectCategoryActivity>("presenter", PresenterType.LOCAL, null, SelectCategoryActivityPresenter::class.java) {
        override fun bind(target: SelectCategoryActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectCategoryActivityPresenter
        }

        override fun providePresenter(delegated: SelectCategoryActivity): MvpPresenter<*> {
            return SelectCategoryActivityPresenter()
        }
    }

    /**
     * The activity has one presenter field, so the list holds a single binder.
     */
    override fun getPresenterFields(): List<PresenterField<SelectCategoryActivity>> =
        arrayListOf(presenterBinder())
}
