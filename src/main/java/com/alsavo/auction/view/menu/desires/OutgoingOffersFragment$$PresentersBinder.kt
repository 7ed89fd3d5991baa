/*
 * Tells the MVP library how to fill OutgoingOffersFragment's presenter field. getPresenterFields
 * returns one descriptor, for the field named "presenter". The descriptor is LOCAL with a null
 * tag, and providePresenter creates a new OutgoingOffersFragmentPresenter. bind assigns the
 * presenter with a hard cast, so a presenter of any other type throws ClassCastException.
 */
package com.alsavo.auction.view.menu.desires

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `OutgoingOffersFragment$$PresentersBinder` : PresenterBinder<OutgoingOffersFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<OutgoingOffersFragment>> {
    val list = ArrayList<PresenterField<OutgoingOffersFragment>>()
    list.add(presenterBinder())
    return list
  }

  open inner class presenterBinder : PresenterField<OutgoingOffersFragment>(
    "presenter",
    PresenterType.LOCAL,
    null,
    OutgoingOffersFragmentPresenter::class.java
  ) {
    override fun bind(target: OutgoingOffersFragment, presenter: MvpPresenter<*>?) {
      target.presenter = presenter as OutgoingOffersFragmentPresenter
    }

    override fun providePresenter(target: OutgoingOffersFragment): MvpPresenter<*>? {
      return OutgoingOffersFragmentPresenter()
    }
  }
}
