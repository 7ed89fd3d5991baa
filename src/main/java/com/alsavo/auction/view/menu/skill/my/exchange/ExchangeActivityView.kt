/*
 * View contract that adds to the base view one call, which delivers a skill list together with a
 * list of selected Int values.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Skill

interface ExchangeActivityView : BaseMvpView {

    fun showSkills(list: List<Skill>, selected: List<Int>)
}
