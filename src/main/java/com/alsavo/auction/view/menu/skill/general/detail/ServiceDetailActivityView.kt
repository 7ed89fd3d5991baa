/*
 * Extends BaseMvpView with one call that hands a Skill to the view.
 */
package com.alsavo.auction.view.menu.skill.general.detail

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Skill

interface ServiceDetailActivityView : BaseMvpView {
    fun showSkill(skill: Skill)
}
