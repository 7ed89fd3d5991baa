/*
 * Orders skills by updatedAt through compareValues, so a null updatedAt sorts before any value.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.alsavo.auction.data.model.entity.Skill
import java.util.Comparator

class SkillUpdatedAtComparator : Comparator<Skill> {
    override fun compare(o1: Skill, o2: Skill) = compareValues(o1.updatedAt, o2.updatedAt)
}
