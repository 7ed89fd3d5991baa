package com.alsavo.auction.view.menu.deals

import android.graphics.PorterDuff
import android.support.v4.content.res.ResourcesCompat
import android.widget.ImageView
import android.widget.TextView

import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.Deal
import com.werb.pickphotoview.extensions.color

/**
 * Label and side icon share one status colour. Only these three statuses assign values, and the !!
 * unwraps below rely on that.
 */
fun TextView._setSkillStatus(skillStatus: Deal.SkillStatus, ivStatusSide: ImageView) {
    var text: String? = null
    var color: Int? = null
    var drawable: Int? = null
    when (skillStatus) {
        Deal.SkillStatus.accepted -> {
            text = context.getString(R.string.tv_pending)
            color = R.color.colorAccepted
            drawable = R.drawable.ic_confirmed
        }
        Deal.SkillStatus.completed -> {
            text = context.getString(R.string.tv_completed)
            color = R.color.colorCompleted
            drawable = R.drawable.ic_confirmed
        }
        Deal.SkillStatus.canceled -> {
            text = context.getString(R.string.tv_canceled)
            color = R.color.colorCanceled
            drawable = R.drawable.ic_confirmed
        }
    }
    this.text = text
    this.setTextColor(ResourcesCompat.getColor(resources, color!!, null))
    ivStatusSide.setImageResource(drawable!!)
    // SRC_IN keeps the icon's shape and paints it entirely in the status colour.
    ivStatusSide.setColorFilter(ivStatusSide.context.color(color), PorterDuff.Mode.SRC_IN)
}
