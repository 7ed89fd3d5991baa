/*
 * Lists image sources as photo cards, each loaded by Glide with the theme's default request
 * options and given open and remove buttons, then ends with one extra add cell. Each string item
 * is the Glide load source and is handed back unchanged to the listener when opened or removed.
 * Taps on the add cell go to onItemAddClick.
 */
package com.alsavo.auction.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.utils.helper.ThemeHelper

private const val VIEW_TYPE_ITEM = 1
private const val VIEW_TYPE_LAST = 2

private const val LAST_ITEM_LAYOUT_ID = R.layout.item_last

private const val ITEM_LAYOUT_ID = R.layout.item_preview_card

class PreviewsWithAddAdapter(val onPreviewClickListener: OnPreviewClickListener) :
    BaseAdapter<String, RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // One cell more than the base count, for the trailing add cell.
        return super.getItemCount() + 1
    }

    /**
     * Index list.size is the add cell. onCreateViewHolder turns any type other than
     * VIEW_TYPE_ITEM into HolderPlus.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) {
            VIEW_TYPE_LAST
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> Holder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cv_photo_with_delete,
                    parent,
                    false
                )
            )
            else -> HolderPlus(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cv_add,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This branches on position rather than holder type, matching getItemViewType, so the add
        // cell gets only the add click.
        if (position == list.size) {
            holder.itemView.setOnClickListener {
                onPreviewClickListener.onItemAddClick()
            }
        } else {
            val item = list[position]
            // The cast holds because positions below list.size get VIEW_TYPE_ITEM, which creates a
            // Holder.
            holder as Holder
            holder.itemView.run {
                Glide.with(context)
                    .applyDefaultRequestOptions(ThemeHelper.getGlideDefaultRequestOptions())
                    .load(item)
                    .into(holder.rivPhoto)
            }

            holder.ivClick.setOnClickListener {
                onPreviewClickListener.onItemClick(item)
            }

            holder.ivRemove.setOnClickListener {
                // item was captured at bind time, so the listener gets the string that was shown
                // in this cell.
                removeItemAt(position)
                onPreviewClickListener.onItemRemove(item)
            }
        }
    }

    /**
     * No child views are looked up; its click is set on itemView during binding.
     */
    inner class HolderPlus(view: View) : RecyclerView.ViewHolder(view)

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rivPhoto = view.findViewById<ImageView>(R.id.rivPhoto)
        val ivRemove = view.findViewById<ImageView>(R.id.ivRemove)
        val ivClick = view.findViewById<ImageView>(R.id.ivClick)
    }
}
