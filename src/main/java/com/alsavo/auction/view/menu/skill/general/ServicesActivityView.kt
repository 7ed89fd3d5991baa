/*
 * View contract that adds one call, showing a list of skills, to the base view.
 */
package com.alsavo.auction.view.menu.skill.general

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Skill

interface ServicesActivityView : BaseMvpView {

    fun showSkills(list: List<Skill>)
}
