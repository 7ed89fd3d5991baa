/*
 * Names the three filter states for skills: all, hidden and published.
 */
package com.alsavo.auction.view.menu.skill.general

enum class SkillFilter{
    all, hidden, published
}
