/*
 * Shows a list of Skill items as service cards in a RecyclerView. onCreateViewHolder inflates a
 * card, and Holder looks up its child views once. onBindViewHolder then fills those views from
 * list[position] with extension helpers. The category comes from the lookup function given to the
 * constructor, and clicks are wired through the base adapter's setClickListener.
 */
package com.alsavo.auction.view.menu.skill.my

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages
import com.alsavo.auction.view.menu.skill.general._setVisibility

class MyServicesAdapter : BaseAdapter<Skill, MyServicesAdapter.Holder> {

    /**
     * Caller-supplied lookup from a category id to its entity; a null result is passed straight on
     * to _setCategory.
     */
    private val getCategoryById: (Int) -> CategoryEntity?

    constructor(onItemClickListener: BaseAdapter.OnItemClickListener<Skill>, getCategoryById: (Int) -> CategoryEntity?) : super(onItemClickListener, false) {
        this.getCategoryById = getCategoryById
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context: Context = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.cv_service, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val skill = list[position]

        // A non-recyclable holder is never rebound to another position, so each position gets its
        // own holder from onCreateViewHolder.
        holder.setIsRecyclable(false)

        // The whole card is the click target, reporting this skill and its position.
        setClickListener(holder.itemView, skill, position, holder.itemView)

        holder.clCategory._setCategory(getCategoryById(skill.categoryId))

        holder.tvTitleSide1.text = skill.title

        // The images go into llImages, with tvNotDisplayed also handed to the helper.
        holder.clImages._setImages(holder.llImages, holder.tvNotDisplayed, skill.files)
        // The date label is filled from updatedAt, not from a creation time.
        holder.tvCreatedAt._setDateTime(skill.updatedAt)


        // Status text and icon are set from the whole skill, not from a single field.
        holder.tvStatus._setVisibility(skill, holder.ivStatus)

    }

    /**
     * Each lookup is forced non-null with !!, so a layout missing any of these ids throws when the
     * holder is created.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val clImages: View = view.findViewById<View>(R.id.clImages)!!
        val tvTitleSide1: TextView = view.findViewById<TextView>(R.id.tvTitleSide1)!!
        val tvHintCreatedAt: TextView = view.findViewById<TextView>(R.id.tvHintCreatedAt)!!
        val tvCreatedAt: TextView = view.findViewById<TextView>(R.id.tvCreatedAt)!!
        val tvStatus: TextView = view.findViewById<TextView>(R.id.tvStatus)!!
        val ivStatus: ImageView = view.findViewById<ImageView>(R.id.ivStatus)!!
        val clCategory: View = view.findViewById<View>(R.id.clCategory)!!
        val tvNotDisplayed: TextView = view.findViewById<TextView>(R.id.tvNotDisplayed)!!
        val llImages: LinearLayout = view.findViewById<LinearLayout>(R.id.llImages)!!

    }
}
