/*
 * Declares the one screen call that MyServicesActivityView adds to BaseMvpView.
 */
package com.alsavo.auction.view.menu.skill.my

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Skill

interface MyServicesActivityView : BaseMvpView {

    fun showSkills(list: List<Skill>)

}
