/*
 * Tells the MVP library how to fill CreateSkillActivity's presenter field. getPresenterFields
 * returns a single entry for it, marked LOCAL with no tag. Its providePresenter builds a new
 * CreateSkillActivityPresenter, and bind stores the presenter handed back in target.presenter.
 */
package com.alsavo.auction.view.create

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CreateSkillActivity$$PresentersBinder`: PresenterBinder<CreateSkillActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<CreateSkillActivity>> {
    val presenterFields = ArrayList<PresenterField<CreateSkillActivity>>()
    presenterFields.add(presenterBinder())
    return presenterFields
  }

  inner class presenterBinder : PresenterField<CreateSkillActivity>(
      "presenter",
      PresenterType.LOCAL,
      null,
      CreateSkillActivityPresenter::class.java) {
    override fun bind(target: CreateSkillActivity, presenter: MvpPresenter<*>?) {
      // The cast throws on null or on a presenter of another type, rather than leaving the field
      // unset.
      target.presenter = presenter as CreateSkillActivityPresenter
    }

    override fun providePresenter(delegated: CreateSkillActivity): MvpPresenter<*> {
      return CreateSkillActivityPresenter()
    }
  }
}
