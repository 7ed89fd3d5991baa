/*
 * Shows image sources as photo tiles. Each row is inflated from cv_photo, and Glide loads the item
 * into rivPhoto using the theme's default request options. Taps are reported to the listener
 * passed in at construction.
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

/**
 * No listener is passed to the base, so setClickListener is inert here. Photo clicks go only
 * through onPhotoClickListener.
 */
class ImageAdapter(private val onPhotoClickListener: BaseAdapter.OnItemClickListener<String>) :
    BaseAdapter<String, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.cv_photo,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is the bind-time index, which the click lambda below captures.
        val item = list[position]
        with(holder as Holder) {
            Glide.with(itemView.context)
                .applyDefaultRequestOptions(ThemeHelper.getGlideDefaultRequestOptions())
                .load(item)
                .into(rivPhoto)
            rivPhoto.setOnClickListener {
                // Only onItemPhotoClick is called, so the listener must override it, since its
                // default body does nothing.
                onPhotoClickListener.onItemPhotoClick(item, position)
            }
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rivPhoto: ImageView = view.findViewById(R.id.rivPhoto)
    }
}
