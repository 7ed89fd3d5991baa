/*
 * Tells the MVP library how to fill MenuActivity's presenter field: it lists one LOCAL field named
 * presenter with no tag, creates a new MenuActivityPresenter for it, and assigns the result to the
 * activity.
 */
package com.alsavo.auction.view.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MenuActivity$$PresentersBinder` : PresenterBinder<MenuActivity>() {
    override fun getPresenterFields() : MutableList<PresenterField<MenuActivity>> {
        val presenters = ArrayList<PresenterField<MenuActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder() : PresenterField<MenuActivity>("presenter",
            PresenterType.LOCAL,
            null,
            MenuActivityPresenter::class.java ) {
        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the presenter this binder created; any
            // other type would throw here.
            target.presenter = presenter as com.alsavo.auction.view.menu.MenuActivityPresenter
        }

        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> {
            return MenuActivityPresenter()
        }
    }
}
