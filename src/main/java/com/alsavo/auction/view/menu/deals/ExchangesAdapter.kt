/*
 * Binds Deal items to exchange cards in a RecyclerView. Each card shows my skill's title and
 * status on one side, and the other skill's category, title, status and images on the other, plus
 * a date taken from updatedAt. The item list and click handling come from BaseAdapter, and
 * category lookup goes through the getCategoryById function passed in. _setSkillStatus turns a
 * SkillStatus into a label, a text colour and a tinted icon, and is used for both sides of the
 * card.
 */
package com.alsavo.auction.view.menu.deals

import android.content.Context
import android.graphics.PorterDuff
import android.support.constraint.ConstraintLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages
import com.werb.pickphotoview.extensions.color

/**
 * getCategoryById is called on every bind with otherSkill.categoryId; null (an unknown id) leaves
 * the category header as it is.
 */
class ExchangesAdapter(
    onItemClickListener: BaseAdapter.OnItemClickListener<Deal>,
    private val getCategoryById: (Int) -> CategoryEntity?
) :
    BaseAdapter<Deal, ExchangesAdapter.Holder>(onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return Holder(li.inflate(R.layout.cv_exchanges, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val element = list[position]
        // Marking the holder non-recyclable stops RecyclerView from reusing it for other
        // positions, so each bind starts from a freshly inflated card.
        holder.setIsRecyclable(false)
        setClickListener(holder.itemView, element, position, holder.itemView)

        // Side 2 holds my skill and side 1 the counterparty's, and each status is bound next to
        // its own title.
        holder.tvTitleSide2.text = element.mySkill.title
        element.mySkillStatus.let {
            holder.tvStatusSide2._setSkillStatus(it, holder.ivStatusSide2)
        }

        holder.clCategory._setCategory(getCategoryById(element.otherSkill.categoryId))
        holder.tvTitleSide1.text = element.otherSkill.title
        element.otherSkillStatus.let {
            holder.tvStatusSide1._setSkillStatus(it, holder.ivStatusSide1)
        }
        // The counterparty skill's files go to the _setImages helper, along with the views it
        // fills.
        holder.clImages._setImages(
            holder.llImages,
            holder. tvNotDisplayed,
            element.otherSkill.files
        )
        holder.tvCreatedAt._setDateTime(element.updatedAt)
        // The same fixed label is set on every row.
        holder.tvProcess.text = App.context.getString(R.string.tv_getting_in_exchange)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clCategory: ConstraintLayout = itemView.findViewById(R.id.clCategory)
        val tvTitleSide1: TextView = itemView.findViewById(R.id.tvTitleSide1)
        val tvStatusSide1: TextView = itemView.findViewById(R.id.tvStatusSide1)
        val ivStatusSide1: ImageView = itemView.findViewById(R.id.ivStatusSide1)
        val tvTitleSide2: TextView = itemView.findViewById(R.id.tvTitleSide2)
        val tvStatusSide2: TextView = itemView.findViewById(R.id.tvStatusSide2)
        val ivStatusSide2: ImageView = itemView.findViewById(R.id.ivStatusSide2)

        val tvNotDisplayed: TextView = itemView.findViewById(R.id.tvNotDisplayed)
        val llImages: LinearLayout = itemView.findViewById(R.id.llImages)
        val clImages: View = itemView.findViewById(R.id.clImages)

        val tvHintCreatedAt: TextView = itemView.findViewById(R.id.tvHintCreatedAt)
        val tvCreatedAt: TextView = itemView.findViewById(R.id.tvCreatedAt)
        val tvProcess: TextView = itemView.findViewById(R.id.tvProcess)
    }

}

/**
 * Each SkillStatus selects a string, a colour resource and a drawable. All three branches use
 * ic_confirmed, so only the text and the tint tell them apart. For example, canceled yields
 * tv_canceled in colorCanceled, and the icon is tinted that same colour.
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
    // The !! cannot fail, because every branch of the exhaustive when sets both color and
    // drawable.
    this.setTextColor(ResourcesCompat.getColor(resources, color!!, null))
    ivStatusSide.setImageResource(drawable!!)
    // SRC_IN keeps the icon's shape (its alpha) and replaces its colours with the status colour.
    ivStatusSide.setColorFilter(ivStatusSide.context.color(color), PorterDuff.Mode.SRC_IN)
}
