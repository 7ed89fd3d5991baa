@file:JvmName("ServiceDetailFragmentKt")

package com.alsavo.auction.view.menu.skill.general

import android.widget.ImageView
import android.widget.TextView
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.Skill

fun TextView._setVisibility(skill: Skill) {
    // Only hidden == 1 counts as hidden. Any other value, including 0, shows the public label.
    text = if (skill.hidden == 1) context.getString(R.string.tv_hidden) else context.getString(R.string.tv_public)
}

fun TextView._setVisibility(skill: Skill, ivVisibilityIcon: ImageView) {
    text = if (skill.hidden == 1) context.getString(R.string.tv_hidden) else context.getString(R.string.tv_public)

    // The icon uses the same hidden == 1 rule as the text.
    val drawable = if (skill.hidden == 1) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on
    ivVisibilityIcon.setImageResource(drawable)
}
