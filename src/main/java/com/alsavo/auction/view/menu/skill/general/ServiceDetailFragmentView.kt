/*
 * Declares the calls a service detail view takes beyond BaseMvpView: show a Skill and show a list
 * of photo strings.
 */
package com.alsavo.auction.view.menu.skill.general

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Skill

interface ServiceDetailFragmentView: BaseMvpView {

    fun show(skill: Skill)
    fun showPhotos(photos: List<String>)
}
