/*
 * Shows a list of Skill items as cards inflated from cv_service_find. Each bind looks up the
 * skill's category through the supplied function and fills the category block, title, date, offer
 * count and image strip. Clicks on a card go through BaseAdapter's setClickListener with the skill
 * and its position.
 */
package com.alsavo.auction.view.menu.skill.general

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages

class ServicesAdapter(
    onItemClickListener: BaseAdapter.OnItemClickListener<Skill>,
    private val getCategoryById: (id: Int) -> CategoryEntity?
) :
    BaseAdapter<Skill, ServicesAdapter.Holder>(onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The inflater comes from the parent's context, and the card is inflated without attaching
        // it to the parent, as RecyclerView requires.
        val vi = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val v = vi!!.inflate(R.layout.cv_service_find, parent, false)
        return Holder(v)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val skill = list[position]
        // With recycling off, RecyclerView does not return this holder to its pool when it scrolls
        // away, so new positions get freshly inflated views from onCreateViewHolder.
        holder.setIsRecyclable(false)

        // The whole card view is passed both as the click target and as the extra view argument,
        // together with the bound skill and its position.
        setClickListener(holder.itemView, skill, position, holder.itemView)

        holder.clCategory._setCategory(getCategoryById.invoke(skill.categoryId))
        holder.tvTitleSide1.text = skill.title
        holder.tvCreatedAt._setDateTime(skill.updatedAt)
        // The count is written only when offers is non-null; for example, three offers show "3",
        // while a null list leaves the text as the layout set it.
        skill.offers?.size?.let {
            holder.tvOfferedByMe.text = it.toString()
        }

        // The image block is filled from skill.files, using llImages as the container and
        // tvNotDisplayed as the extra label.
        holder.clImages._setImages(holder.llImages, holder.tvNotDisplayed, skill.files)

    }

    /**
     * Each child view is looked up once, when the holder is created, and asserted non-null, so a
     * layout that lacks any of these ids fails as soon as a holder is built.
     */
    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val clCategory: View = v.findViewById<View>(R.id.clCategory)!!
        val tvTitleSide1: TextView = v.findViewById<TextView>(R.id.tvTitleSide1)!!
        val tvNotDisplayed: TextView = v.findViewById<TextView>(R.id.tvNotDisplayed)!!
        val llImages: LinearLayout = v.findViewById<LinearLayout>(R.id.llImages)!!
        val clImages: View = v.findViewById<View>(R.id.clImages)!!
        val tvCreatedAt: TextView = v.findViewById<TextView>(R.id.tvCreatedAt)!!
        val tvOfferedByMe: TextView = v.findViewById<TextView>(R.id.tvOfferedByMe)!!

    }

}
