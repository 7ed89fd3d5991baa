/*
 * Binds Offer items into cv_offer_1 cards for a RecyclerView. The initiator skill fills the
 * category header, the first title and the images, and the acceptor skill fills the second title.
 * The creation time and a fixed exchange label complete each card. Category lookup comes from the
 * constructor function, and clicks go through BaseAdapter's listener.
 */
package com.alsavo.auction.view.menu.proposals

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages

/**
 * getCategoryById is called with the initiator skill's categoryId; null (an unknown id) leaves the
 * category header as it is.
 */
class IncomingOffersAdapter(
        onItemClickListener: BaseAdapter.OnItemClickListener<Offer>,
        private val getCategoryById: (id: Int) -> CategoryEntity?
) :
        BaseAdapter<Offer, IncomingOffersAdapter.Holder>(onItemClickListener) {

    /**
     * Finds every card view once when the holder is created, so binding only assigns values.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val clCategory: ConstraintLayout = view.findViewById(R.id.clCategory)
        val tvTitleSide1: TextView = view.findViewById(R.id.tvTitleSide1)
        val tvTitleSide2: TextView = view.findViewById(R.id.tvTitleSide2)
        val tvNotDisplayed: TextView = view.findViewById(R.id.tvNotDisplayed)
        val llImages: LinearLayout = view.findViewById(R.id.llImages)
        val clImages: View = view.findViewById(R.id.clImages)
        val tvHintCreatedAt: TextView = view.findViewById(R.id.tvHintCreatedAt)
        val tvCreatedAt: TextView = view.findViewById(R.id.tvCreatedAt)
        val tvProcess: TextView = view.findViewById(R.id.tvProcess)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Passing attachToRoot false lets RecyclerView attach the card itself, while the inflated
        // view still gets layout params from parent.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.cv_offer_1, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // Keeps this holder out of RecyclerView's recycle pool, so rows that scroll in get holders
        // from onCreateViewHolder instead of reusing this one.
        holder.setIsRecyclable(false)

        // The whole card is the click target for this item and position.
        setClickListener(holder.itemView, item, position, holder.itemView)

        val acceptorSkill = item.acceptorSkill
        holder.tvTitleSide2.text = acceptorSkill.title

        val initiatorSkill = item.initiatorSkill

        // The header follows the initiator skill's category, not the acceptor's.
        holder.clCategory._setCategory(getCategoryById(initiatorSkill.categoryId))

        holder.tvTitleSide1.text = initiatorSkill.title
        holder.clImages._setImages(holder.llImages, holder.tvNotDisplayed, initiatorSkill.files)
        holder.tvCreatedAt._setDateTime(item.createdAt)
        // Every row gets the same label string.
        holder.tvProcess.text = App.context.getString(R.string.tv_offer_in_exchange2)
    }
}
