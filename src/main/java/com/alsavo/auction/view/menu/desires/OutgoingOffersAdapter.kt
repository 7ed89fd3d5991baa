/*
 * Shows a list of Offer items as cards inflated from cv_offer_1, with one Holder per row.
 * onCreateViewHolder inflates a card, and Holder looks up its child views once. onBindViewHolder
 * fills those views from the offer at that position: the initiator skill's title, the acceptor
 * skill's title, category and files, and the offer's creation time. Categories come through the
 * getCategoryById function passed in, so the adapter keeps no category data of its own.
 */
package com.alsavo.auction.view.menu.desires

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages

class OutgoingOffersAdapter(
  onItemClickListener: BaseAdapter.OnItemClickListener<Offer>,
  private val getCategoryById: (Int) -> CategoryEntity?
) : BaseAdapter<Offer, OutgoingOffersAdapter.Holder>(onItemClickListener) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    // The inflater is cast and forced with !!, so a missing service throws. attachToRoot is false
    // because RecyclerView adds the view itself.
    val view = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
      .let { it as LayoutInflater? }!!
      .inflate(R.layout.cv_offer_1, parent, false)
    return Holder(view)
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val item = list[position]
    // Disabling recycling keeps this holder's views from being reused for another position.
    holder.setIsRecyclable(false)
    setClickListener(holder.itemView, item, position, holder.itemView)
    holder.tvTitleSide2.text = item.initiatorSkill.title
    // getCategoryById may return null for an unknown id, and that null goes straight to
    // _setCategory.
    holder.clCategory._setCategory(getCategoryById(item.acceptorSkill.categoryId))
    holder.tvTitleSide1.text = item.acceptorSkill.title
    holder.clImages._setImages(holder.llImages, holder.tvNotDisplayed, item.acceptorSkill.files)
    holder.tvCreatedAt._setDateTime(item.createdAt)

  }

  /**
   * Every lookup uses !!, so a layout without any of these ids throws when the holder is built.
   */
  inner class Holder(view: View): RecyclerView.ViewHolder(view) {
    val clCategory = view.findViewById<ConstraintLayout>(R.id.clCategory)!!
    val tvTitleSide1 = view.findViewById<TextView>(R.id.tvTitleSide1)!!
    val tvTitleSide2 = view.findViewById<TextView>(R.id.tvTitleSide2)!!
    val tvNotDisplayed = view.findViewById<TextView>(R.id.tvNotDisplayed)!!
    val llImages = view.findViewById<LinearLayout>(R.id.llImages)!!
    val clImages: View = view.findViewById<View>(R.id.clImages)!!
    val tvHintCreatedAt: TextView = view.findViewById<TextView>(R.id.tvHintCreatedAt)!!
    val tvCreatedAt: TextView = view.findViewById<TextView>(R.id.tvCreatedAt)!!
    val tvProcess: TextView = view.findViewById<TextView>(R.id.tvProcess)!!
  }
}
