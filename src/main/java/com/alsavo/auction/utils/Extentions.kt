/*
 * Kotlin extension helpers for UI binding and coordinate conversion. Category views get a parsed
 * background color, a title, and icon and background images loaded with Glide. Single views or
 * lists switch between VISIBLE and GONE, and three location types convert to LatLng. The category
 * binders do nothing when the category is null, and each image load runs only when its path is
 * non-empty.
 */
package com.alsavo.auction.utils

import android.graphics.Color
import android.location.Location
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.quid.R
import com.google.android.gms.maps.model.LatLng
import java.io.File

/**
 * Only wraps the path in a File object; the disk is not touched, so the file need not exist.
 */
fun String._toFile() = File(this)

fun ConstraintLayout._setCategory(category: CategoryEntity?) {
    category?.let {

        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, and
        // it does so before any child view is updated.
        setBackgroundColor(Color.parseColor(category.color))
        // The lookups are nullable because a given layout may lack any of these ids; each missing
        // view is simply skipped.
        val tvCategory: TextView? = findViewById<TextView>(R.id.tvCategory)
        val ivCategoryIcon: ImageView? = findViewById<ImageView>(R.id.ivCategoryIcon)
        val ivCategoryBackground: ImageView? = findViewById<ImageView>(R.id.ivCategoryBackground)

        tvCategory?.text = category.title
        // When the path is empty or the view is missing, Glide is not called, so the view keeps
        // whatever image it already showed.
        if (ivCategoryIcon != null && !category.iconPath.isNullOrEmpty()) {
            Glide.with(this.context)
                .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(category.iconPath)
                .into(ivCategoryIcon)
        }

        if (ivCategoryBackground != null && !category.backgroundPath.isNullOrEmpty()) {
            Glide.with(this.context)
                .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(category.backgroundPath)
                .into(ivCategoryBackground)
        }
    }
}

// Only ConstraintLayout holders carry the category views
fun View._setCategory(category: CategoryEntity?) {
    // Any other View type is left unchanged without error.
    if (this is ConstraintLayout) this._setCategory(category)
}

fun View._setCategory(
    category: CategoryEntity?,
    tvCategory: TextView,
    ivCategoryIcon: ImageView,
    ivCategoryBackground: ImageView,
    isDisabled: Boolean = false
) {
    category?.let {

        // isDisabled only skips the category color; the title and images are still bound.
        if (!isDisabled) setBackgroundColor(Color.parseColor(category.color))
        tvCategory.text = category.title
        if (!category.iconPath.isNullOrEmpty()) {
            // Unlike the ConstraintLayout variant, this one takes its request options from
            // ThemeHelper rather than a disk-cache-all setting.
            Glide.with(this.context)
                .applyDefaultRequestOptions(ThemeHelper.getGlideBackgroundRequestOptions())
                .load(category.iconPath)
                .into(ivCategoryIcon)
        }

        if (!category.backgroundPath.isNullOrEmpty()) {
            Glide.with(this.context)
                .applyDefaultRequestOptions(ThemeHelper.getGlideBackgroundRequestOptions())
                .load(category.backgroundPath)
                .into(ivCategoryBackground)
        }
    }
}

fun <E : View> List<E>._setVisibility(visibility: Int) {
    this@_setVisibility.forEach { view: E ->
        view.visibility = visibility
    }
}

fun <E : View> List<E>._setVisible(visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so hidden views give up their layout space.
    val visibility = if (visible) View.VISIBLE else View.GONE
    this@_setVisible._setVisibility(visibility)
}

fun <E : View> E._setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun LocationFilterEntity._toLatLng() = LatLng(lat, lng)
fun LocationEntity._toLatLng() = LatLng(lat, lng)
fun Location._toLatLng() = LatLng(latitude, longitude)
