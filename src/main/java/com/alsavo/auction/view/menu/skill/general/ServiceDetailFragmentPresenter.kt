/*
 * Presenter that injects itself through the app component and hands the given skill unchanged to
 * the view's show.
 */
package com.alsavo.auction.view.menu.skill.general

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Skill

@InjectViewState
class ServiceDetailFragmentPresenter : BasePresenter<ServiceDetailFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(skill: Skill){
        viewState.show(skill)
    }

}
