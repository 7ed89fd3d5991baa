/*
 * Describes to Moxy the activity's only presenter field. The field is named presenter, is LOCAL in
 * scope, has no tag and is built by calling the presenter's constructor. bind assigns the
 * presenter back into the activity.
 */
package com.alsavo.auction.view.create

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CreateLocationFilterActivity$$PresentersBinder`: PresenterBinder<CreateLocationFilterActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<CreateLocationFilterActivity>> {
    val presenterFields = ArrayList<PresenterField<CreateLocationFilterActivity>>()
    presenterFields.add(presenterBinder())
    return presenterFields
  }

  inner class presenterBinder : PresenterField<CreateLocationFilterActivity>(
      "presenter",
      PresenterType.LOCAL,
      null,
      CreateLocationFilterActivityPresenter::class.java) {
    override fun bind(target: CreateLocationFilterActivity, presenter: MvpPresenter<*>?) {
      // The cast throws if a presenter of another class is passed in.
      target.presenter = presenter as CreateLocationFilterActivityPresenter
    }

    override fun providePresenter(delegated: CreateLocationFilterActivity): MvpPresenter<*> {
      return CreateLocationFilterActivityPresenter()
    }
  }
}
