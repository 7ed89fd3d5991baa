/*
 * Sorts skills by ascending updatedAt using SkillUpdatedAtComparator, returning a new list and
 * leaving the input unchanged.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.alsavo.auction.data.model.entity.Skill
import io.reactivex.functions.Function

object ExchangeActivityPresenterSortByUpdatedAt : Function<List<Skill>, List<Skill>> {
    override fun apply(skills: List<Skill>): List<Skill> = skills.sortedWith(SkillUpdatedAtComparator())
}
