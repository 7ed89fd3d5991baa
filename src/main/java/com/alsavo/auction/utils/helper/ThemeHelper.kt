/*
 * Shared styling helpers: theme colors are read by resolving a theme attribute to a color resource
 * id and then loading that resource, while the other functions hand out fixed Glide request
 * options and apply RecyclerView decorations, swipe-refresh and bottom-menu styles, and fab scale
 * animations. Apart from the constants, the object keeps no state; each call works only on the
 * context or view passed in.
 */
package com.alsavo.auction.utils.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.AttrRes
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alsavo.auction.R
import com.alsavo.auction.utils.DividerItemDecoration
import com.alsavo.auction.utils.ItemDecorationGrid
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.pawegio.kandroid.runDelayedOnUiThread
import jp.wasabeef.recyclerview.animators.LandingAnimator

object ThemeHelper {

    const val MAP_TYPE = 1

    fun getColorAccent(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAccent)
    }

    fun getColorPrimary(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorPrimary)
    }

    fun getColorPrimaryDark(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorPrimaryDark)
    }

    fun getColorAppBackground(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppBackground)
    }

    fun getColorAppBackgroundSecond(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppBackgroundSecond)
    }

    fun getColorAppTextPrimary(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppTextPrimary)
    }

    /**
     * Returns the resource id behind the attribute instead of the resolved color value, for
     * callers that need a color resource id.
     */
    fun getColorAppTextPrimaryId(context: Context): Int {
        return getColorIdFromTheme(context, R.attr.colorAppTextPrimary)
    }

    fun colorAppTextSecondary(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppTextSecondary)
    }

    fun colorAppTextSecondaryId(context: Context): Int {
        return getColorIdFromTheme(context, R.attr.colorAppTextSecondary)
    }

    fun getColorAppBackgroundItem(context: Context): Int {
        return getColorFromTheme(context, R.attr.colorAppBackgroundItem)
    }

    /**
     * Reads a fixed color resource directly, so unlike the getters above it does not follow the
     * theme.
     */
    fun getColorFilterSelected(context: Context): Int {
        return getColor(context, R.color.colorAppFilterSelected)
    }

    /**
     * Shows the loading drawable while a request runs and the error drawable on failure, and
     * caches both the source and the transformed image on disk.
     */
    fun getGlideDefaultRequestOptions(): RequestOptions {
        return RequestOptions().error(R.drawable.ic_load_error).placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    /**
     * Builds the same settings as getGlideDefaultRequestOptions.
     */
    fun getGlideIconRequestOptions(): RequestOptions {
        return RequestOptions().error(R.drawable.ic_load_error).placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    /**
     * Plain options with no placeholder, error drawable or cache setting, so Glide's defaults
     * apply.
     */
    fun getGlideBackgroundRequestOptions(): RequestOptions {
        return RequestOptions()
    }

    /**
     * Uses the user placeholder both while loading and on failure.
     */
    fun getGlideUserDefaultRequestOptions(): RequestOptions {
        return RequestOptions().error(R.drawable.ic_user_placeholder).placeholder(R.drawable.ic_user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    /**
     * Same pattern, with ic_user in both slots.
     */
    fun getGlideMainUserDefaultRequestOptions(): RequestOptions {
        return RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    /**
     * A single LandingAnimator created with the object; every reader gets this same instance.
     */
    val RECYCLER_VIEW_ITEM_ANIMATOR = LandingAnimator()


    /**
     * The refresh spinner cycles through the accent, primary and primary dark colors of the given
     * context's theme.
     */
    fun setSwipeRefreshLayoutStyle(context: Context, srl: SwipeRefreshLayout) {
        srl.setColorSchemeColors(
                ThemeHelper.getColorAccent(context),
                ThemeHelper.getColorPrimary(context),
                ThemeHelper.getColorPrimaryDark(context))

    }

    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Resolves with resolveRefs set to true, so an attribute that points at a reference is
     * followed to the final resource, and that resource's id is returned.
     */
    fun getColorIdFromTheme(context: Context, @AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrRes, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Two steps: attribute to resource id, then id to color through ContextCompat, so the
     * attribute must reference a color resource rather than hold a literal color.
     */
    fun getColorFromTheme(context: Context, @AttrRes attr: Int): Int {
        val colorId = getColorIdFromTheme(context, attr)
        return getColor(context, colorId)
    }

    /**
     * Does nothing when the menu is null; otherwise turns off shifting for the menu and its items,
     * keeps animation on and shows labels at text size 12.
     */
    fun setBottomNavigationViewStyle(bottomMenu: BottomNavigationViewEx?) {
        bottomMenu?.let {
            it.enableShiftingMode(false)
            it.enableItemShiftingMode(false)
            it.enableAnimation(true)
            it.setTextVisibility(true)
            it.setTextSize(12f)
        }
    }

    fun setDividerToRecycleView(recyclerView: RecyclerView, @DimenRes dimenRes: Int) {
        // Span count comes from a GridLayoutManager; any other layout manager, or none, fails the
        // safe cast and falls back to 1. Example: a 3-span grid gives ItemDecorationGrid(space,
        // 3), a LinearLayoutManager gives ItemDecorationGrid(space, 1).
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        val count = layoutManager?.let {
            it.spanCount
        } ?: 1
        val context = recyclerView.context
        // The dimension is converted to whole pixels, truncated.
        val spaceInPixels = context.resources.getDimensionPixelOffset(dimenRes)
        val itemDecorationGrid = ItemDecorationGrid(spaceInPixels, count)

        // Each call adds another decoration, so calling this twice on the same list applies the
        // spacing twice.
        recyclerView.addItemDecoration(itemDecorationGrid)
    }

    fun setDividerToRecyclerViewHorizontal(recyclerView: RecyclerView,
                                           showFirstDivider: Boolean = false,
                                           showLastDivider: Boolean = false) {
        // The !! throws if the drawable cannot be loaded.
        val dividerDrawable = ContextCompat.getDrawable(recyclerView.context,
                R.drawable.divider_horizantal)!!

        // Both flags pass through unchanged; the two divider helpers differ only in the drawable.
        val dividerItemDecoration = DividerItemDecoration(dividerDrawable, showFirstDivider,
                showLastDivider)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    fun setDividerToPreviews(recyclerView: RecyclerView,
                             showFirstDivider: Boolean = false,
                             showLastDivider: Boolean = false) {
        val dividerDrawable = ContextCompat.getDrawable(recyclerView.context,
                R.drawable.divider_photos)!!

        val dividerItemDecoration = DividerItemDecoration(dividerDrawable, showFirstDivider,
                showLastDivider)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }


    /**
     * Returns early if the view is already gone; otherwise shrinks it to zero scale and hides it
     * after 500 ms.
     */
    fun hideFab(fab: View) {
        if (fab.visibility != View.GONE) {
            fab.animate().scaleX(0F).scaleY(0F)
            // hide the view once the scale-down animation has finished
            runDelayedOnUiThread(500) { fab.visibility = View.GONE }
        }
    }

    /**
     * Visibility is set before the scale-up so the animation can be seen, growing from the scale
     * hideFab left, normally 0, back to 1.
     */
    fun showFab(fab: View) {
        if (fab.visibility != View.VISIBLE) {
            fab.visibility = View.VISIBLE
            fab.animate().scaleX(1F).scaleY(1F)
        }
    }


    /**
     * Glide's animation is always disabled; placeholder and error are set only when non-null, so
     * calling with no arguments gives options with neither.
     */
    fun getGlideOptions(placeholder: Drawable? = null, error: Drawable? = null): RequestOptions {
        val options = RequestOptions().dontAnimate()
        placeholder?.let {
            options.placeholder(it)
        }

        error?.let {
            options.error(it)
        }

        return options
    }

    /**
     * Loads a fresh Animation from R.anim.on_item_click on each call, using the application
     * context.
     */
    fun getItemClickAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context.applicationContext, R.anim.on_item_click)
    }


}
