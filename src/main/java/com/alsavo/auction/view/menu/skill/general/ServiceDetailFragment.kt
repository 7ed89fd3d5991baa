/*
 * Shows one skill handed in through the fragment arguments: its title, description, update time,
 * photo strip, visibility label and icon, and category, with its locations drawn on a map. On
 * load, argLoad passes the argument skill to the presenter, which sends it straight back through
 * show; show fills the views and calls showPhotos. When the map is ready, onMapReady draws markers
 * for the same argument skill's locations, adds radius circles unless locationType is 1, and moves
 * the camera later. Tapping a photo passes its URL to gotoShowImage.
 */
package com.alsavo.auction.view.menu.skill.general

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.ImageAdapter
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils._toLatLng
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._toUrls
import com.alsavo.auction.utils.helper.ThemeHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.pawegio.kandroid.runDelayedOnUiThread
import android.support.v7.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_service_detail.*

class ServiceDetailFragment : BaseMapFragment(), ServiceDetailFragmentView,
    BaseAdapter.OnItemClickListener<String>, OnMapReadyCallback {

    companion object {
        const val TAG: String = "ServiceDetailFragment"
        const val ARG_SKILL = "ARG_SKILL"

        /**
         * Stores the skill as a parcelable under ARG_SKILL; argSkill reads it back from the same
         * key.
         */
        fun newInstance(skill: Skill): ServiceDetailFragment {
            val fragment = ServiceDetailFragment()
            val args = Bundle()
            args.putParcelable(ARG_SKILL, skill)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: ServiceDetailFragmentPresenter

    override val layoutId: Int = R.layout.fragment_service_detail

    // Read once, on first use; the !! throws if the fragment was built without arguments, so
    // create it through newInstance.
    private val argSkill by lazy { arguments!!.getParcelable<Skill>(ARG_SKILL) }

    // The fragment is the adapter's click listener, which is how photo taps reach
    // onItemPhotoClick.
    private val imageAdapter = ImageAdapter(this)

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // With no context, for example once detached, nothing is drawn and the camera is not
        // moved.
        context?.let {
            // Any locationType other than 1 gets a circle plus a marker per location; a null
            // distance falls back to a radius of 1, so a location with distance null and
            // locationType 0 still gets a small circle.
            if (argSkill.locationType != 1) {
                argSkill.locations.forEach { location ->
                    addCircle(
                        MapHelper._createCircleOptions(
                            it,
                            location._toLatLng(),
                            location.distance ?: 1
                        )
                    )
                    addMarker(MapHelper._createMarkerOptions(it, location))
                }
            } else {
                argSkill.locations.forEach { location ->
                    addMarker(MapHelper._createMarkerOptions(it, location))
                }
            }

            // Runs on the UI thread 500 ms later instead of right away.
            runDelayedOnUiThread(500) {
                updateCamera()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhotosBlock()
    }

    private fun initPhotosBlock() {
        ThemeHelper.setDividerToPreviews(rvImages)
        // The !! throws if the view is set up while detached; the list scrolls horizontally and is
        // not reversed.
        rvImages.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = imageAdapter
    }

    override fun onItemPhotoClick(item: String, position: Int) {
        activity?.let { gotoShowImage(it, item) }
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(argSkill)
    }

    override fun show(skill: Skill) {
        tvTitle.text = skill.title
        tvDetail.text = skill.description
        // Shows updatedAt, not a creation time.
        tvCreatedAt._setDateTime(skill.updatedAt)

        showPhotos(skill.files._toUrls())

        // Uses the two-argument overload so both the label and the icon follow skill.hidden.
        tvStatus._setVisibility(skill, ivStatus)

        clCategory._setCategory(presenter.getCategory(skill.categoryId))
    }

    override fun showPhotos(photos: List<String>) {
        // An empty list hides the strip and returns before setItems, so the adapter keeps whatever
        // items it already had.
        if (photos.isEmpty()) {
            rvImages.visibility = View.GONE
            return
        }

        rvImages.visibility = View.VISIBLE
        imageAdapter.setItems(photos)
    }
}

/**
 * Only hidden == 1 gives the hidden label; every other value, including 0 or 2, gives the public
 * label.
 */
fun TextView._setVisibility(skill: Skill) {
    text = if (skill.hidden == 1) context.getString(R.string.tv_hidden) else context.getString(R.string.tv_public)
}

fun TextView._setVisibility(skill: Skill, ivVisibilityIcon: ImageView) {
    text = if (skill.hidden == 1) context.getString(R.string.tv_hidden) else context.getString(R.string.tv_public)

    // Same test as the label, so icon and text always agree.
    val drawable = if (skill.hidden == 1) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on
    ivVisibilityIcon.setImageResource(drawable)
}
