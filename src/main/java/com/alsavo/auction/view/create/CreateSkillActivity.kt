/*
 * A form for creating a skill: a category picked on another screen, a name, a description, photos,
 * and location filters shown both as a list and as map markers. A switcher chooses the customer or
 * contractor location type, which resets the selected filters and redraws the map. Results from
 * the photo picker, the new-location screen and the category screen come back through
 * onActivityResult. The presenter holds the photos and saves the skill and the locations, and the
 * locations are also saved on every onPause.
 */
package com.alsavo.auction.view.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.widget.AutoCompleteTextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.LocationFilterAdapter
import com.alsavo.auction.adapters.OnPreviewClickListener
import com.alsavo.auction.adapters.PreviewsWithAddAdapter
import com.alsavo.auction.adapters.SelectionStrategy
import com.alsavo.auction.base.BaseMapActivity
import com.alsavo.auction.custom.CustomPickPhotoView
import com.alsavo.auction.data._toString
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.helper.ThemeHelper.setDividerToPreviews
import com.alsavo.auction.utils.helper.ThemeHelper.setDividerToRecyclerViewHorizontal
import com.alsavo.auction.view.filters.select.SelectCategoryActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.werb.pickphotoview.util.PickConfig
import kotlinx.android.synthetic.main.activity_create_skill.*

class CreateSkillActivity : BaseMapActivity(), CreateSkillActivityView,
    BaseAdapter.OnLocationFilterClickListener,
    OnMapReadyCallback,
    OnPreviewClickListener {

    @InjectPresenter
    lateinit var presenter: CreateSkillActivityPresenter

    override val layoutId = R.layout.activity_create_skill

    // Built with this activity as its OnPreviewClickListener, so adding, clicking and removing a
    // preview arrive at onItemAddClick, onItemClick and onItemRemove.
    private val photosAdapter = PreviewsWithAddAdapter(this)

    // Starts with no items, the customer type, an empty selected set and multiple selection; the
    // items arrive later through setLocationFilters.
    private val locFilterAdapter by lazy {
        LocationFilterAdapter(
            this@CreateSkillActivity,
            null,
            LocationEntity.LocationType.CUSTOMER,
            HashSet<Int>(),
            SelectionStrategy.MULTIPLE_CUSTOMER
        )
    }

    override fun onItemAddClick() {
        // Asks for the camera and both storage permissions with request code 1. The picker opens
        // only from onPermissionsGranted; otherwise a toast explains why the permissions are
        // needed.
        AskPermission.Builder(this)
            .setPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .setCallback(object : PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    showPickPhotoView()
                }

                override fun onPermissionsDenied(requestCode: Int) {
                    toast(R.string.msg_need_granded_camera_and_write_external_storage)
                }
            })
            .request(1)
    }

    override fun onItemClick(url: String) {
        // The presenter maps a preview URL back to a file URI; null means no file was found, so
        // only a toast is shown.
        val uri = presenter.getPhotoUriByUrl(url)
        if (uri == null) {
            toast(getString(R.string.toast_file_not_found))
            return
        }
        gotoShowImage(this, uri)
    }

    override fun onItemRemove(path: String) {
        presenter.removePhoto(path)
    }

    // Called by cacheFetchedPhotos for each image Glide has loaded. The file name is the URL's
    // last path segment (a/b/pic.jpg gives pic.jpg), so two URLs ending in the same segment get
    // the same name.
    fun onItemLoaded(url: String, resource: Drawable) {
        // save the loaded image locally
        val uri = saveImage(url._getNameFromUrl(), resource)
        // register the saved file as a new photo
        presenter.addNewPhoto(uri._toString())
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, CreateSkillActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toolbar
        initToolbar(findViewById(R.id.toolbar))
        setSupportActionBar(findViewById(R.id.toolbar))

        initLocationsBlock()

        initPreviews()

        // The category field works as a button: the chosen category returns under SELECT_CATEGORY
        // and is written back into this field.
        findViewById<AutoCompleteTextView>(R.id.actvChooseCategory).setOnClickListener {
            startActivityForResult(SelectCategoryActivity.getIntent(this), Constants.RequestCode.SELECT_CATEGORY)
        }

        btnSave.setOnClickListener { onSave() }
    }

    private fun initPreviews() {
        setDividerToPreviews(rvImages)
        rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = photosAdapter
    }

    // Markers can only be drawn once the map exists; earlier calls to showSelectedLocations return
    // without drawing.
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        showSelectedLocations(locFilterAdapter.getSelected())
    }

    private fun initLocationsBlock() {
        // add space between items
        setDividerToRecyclerViewHorizontal(rvLocationFilter)
        // set layout manager
        rvLocationFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // set location filter adapter
        rvLocationFilter.adapter = locFilterAdapter
        // switcher for location type
        sbgFilter.setOnClickedButtonListener { pos ->
            val type = if (pos == 1)
                // Position 1 means CONTRACTOR; any other position means CUSTOMER.
                LocationEntity.LocationType.CONTRACTOR
            else
                LocationEntity.LocationType.CUSTOMER

            selectLocationType(type)
        }
    }

    override fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        // Applying the type afterwards clears any selection, so a freshly loaded list starts with
        // nothing selected.
        locFilterAdapter.setItems(list)
        selectLocationType(selectedLocationType)
    }

    private fun selectLocationType(locationType: LocationEntity.LocationType) {
        // The switcher position is the type's value, which has to agree with the listener in
        // initLocationsBlock, where position 1 stands for CONTRACTOR.
        sbgFilter.setPosition(locationType.value)
        // clear selected
        locFilterAdapter.selectedLocationType = locationType
        // The type is set before notifyDataSetChanged, so the rows are redrawn for the new type.
        locFilterAdapter.clearSelected()
        locFilterAdapter.selectedLocationFilter = null
        locFilterAdapter.notifyDataSetChanged()
        // show in map
        showSelectedLocations(locFilterAdapter.getSelected())
    }

    override fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) {
        // The base class handles the selection change, and the map is then redrawn from the
        // adapter's updated selection.
        super.onLocationFilterItemClick(item, position)
        // update markers
        showSelectedLocations(locFilterAdapter.getSelected())
    }

    private fun showSelectedLocations(list: List<LocationFilterEntity>) {
        // Does nothing until the map is ready; after that the markers are rebuilt from scratch.
        // Contractor filters get a plain marker and any other type gets a marker with radius plus
        // a circle, so three customer filters add three markers and three circles.
        googleMap?.let {
            // clear all
            clearGoogleMap()
            // add updated
            list.forEach { item ->
                when (locFilterAdapter.selectedLocationType) {
                    LocationEntity.LocationType.CONTRACTOR -> addMarker(MapHelper._createMarkerOptions(this, item))
                    else -> {
                        addMarker(MapHelper._createMarkerOptionsWithRadius(this, item))
                        addCircle(MapHelper._createCircleOptions(this, item))
                    }
                }
            }

            updateCamera()
        }
    }

    override fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {
        // The new location is saved by that screen; on return, the LOCATIONS branch of
        // onActivityResult reloads the list here.
        startActivityForResult(
            CreateLocationFilterActivity.getIntent(
                this,
                selectedLocationType
            ), Constants.RequestCode.LOCATIONS
        )
    }

    override fun onPause() {
        super.onPause()
        // Runs whenever the screen leaves the foreground, including when the photo picker,
        // category or location screen opens, so changes to the list are stored even without
        // pressing Save.
        onSaveLocations()
    }

    private fun onSave() {
        if (catchIfNotCorrect()) return
        // get category id
        val categoryId = presenter.getCategoryIdByTitle(actvChooseCategory.text.toString())

        // The category id is looked up from the title in the field, which onActivityResult fills
        // from the chosen category; the switcher position is passed as the type, with 1 for
        // contractor.
        presenter.saveSkill(categoryId, tietName.text.toString(), tietDescription.text.toString(), sbgFilter.position)

        // Also called here so that Save stores the locations without waiting for onPause.
        onSaveLocations()
    }

    private fun onSaveLocations() {
        // save locations
        presenter.saveLocations(
            locFilterAdapter.getItems(),
            locFilterAdapter.selectedLocationFilter,
            locFilterAdapter.selectedLocationType
        )
    }

    private fun catchIfNotCorrect(): Boolean {
        // The checks run in order and stop at the first gap: category, name, description, then a
        // selected location filter. That field gets a toast and focus, and true aborts the save.
        when {
            actvChooseCategory.text.isEmpty() -> {
                toast(getString(R.string.toast_category_not_selected))
                actvChooseCategory.requestFocus()
                return true
            }
            tietName.text.isNullOrEmpty() -> {
                toast(getString(R.string.toast_name_not_given))
                tietName.requestFocus()
                return true
            }
            tietDescription.text.isNullOrEmpty() -> {
                toast(getString(R.string.toast_description_not_specified))
                tietDescription.requestFocus()
                return true
            }
            locFilterAdapter.selectedLocationFilter == null -> {
                toast(getString(R.string.toast_location_not_selected))
                rvLocationFilter.requestFocus()
                return true
            }
        }

        return false
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        supportActionBar?.title = getString(R.string.ab_add_service)
    }

    private fun showPickPhotoView() {
        // Allows up to five photos in a three-column grid with a camera tile and no GIFs; the
        // picked paths come back under PickConfig.PICK_PHOTO_DATA.
        CustomPickPhotoView.Builder(this)
            .setPickPhotoSize(5)
            .setClickSelectable(true)
            .setShowCamera(true)
            .setSpanCount(3)
            .setLightStatusBar(true)
            .setStatusBarColor(R.color.colorWhite)
            .setToolbarColor(R.color.colorAppBottombarBackground)
            .setToolbarTextColor(R.color.colorWhite)
            .setSelectIconColor(R.color.colorWhite)
            .setShowGif(false)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result canceled: do nothing
        if (resultCode == Activity.RESULT_CANCELED) return

        // Because cancelled results return above, a location screen closed with back does not
        // trigger the reload below.
        when {
            // PICK_PHOTO_DATA, LOCATIONS and SELECT_CATEGORY must stay distinct from each other and
            // match the codes used when starting each screen.
            data != null && requestCode == PickConfig.PICK_PHOTO_DATA -> {
                // get results
                val selectPaths = data.getSerializableExtra(PickConfig.INTENT_IMG_LIST_SELECT) as ArrayList<String>
                // add selected photos
                presenter.addPhotosAndProcess(selectPaths)
                toast(R.string.msg_attach_photo_success)
            }

            // LOCATIONS does not read data, so it reloads the locations even when no intent
            // comes back.
            requestCode == Constants.RequestCode.LOCATIONS -> {
                // reload locations and notify user about success
                presenter.loadLocations()
                toast(R.string.msg_location_attached)
            }

            data != null && requestCode == Constants.RequestCode.SELECT_CATEGORY -> {
                // get selected category
                val category = data.getParcelableExtra<Parcelable>("ARG_CATEGORY_ENTITY") as? CategoryEntity
                category?.let {
                    actvChooseCategory.setText(it.title)
                    toast(getString(R.string.toast_category_is_selected))
                }
            }
        }
    }

    override fun showPhotos(photos: List<String>) {
        photosAdapter.setItems(photos)
    }

    override fun onBackPressed() {
        // super is not called, so the screen closes only through the dialog's positive button,
        // with RESULT_CANCELED.
        getAlertDialog(
            R.string.empty,
            R.string.msg_closing_apply,
            DialogInterface.OnClickListener { _, _ ->
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        ).show()
    }

    override fun cacheFetchedPhotos(list: List<FileEntity>) {
        // An empty list returns before the progress dialog is shown, so no dialog is left open.
        if (list.isEmpty()) return

        showProgressDialog()
        // Counts successful loads, and previews are processed only when the count reaches the list
        // size: with three files, that happens after the third onResourceReady. A failed load
        // hides the dialog, and the count then never reaches the size, so processPreviews is not
        // called for that batch.
        var i = 0
        list.forEach { item ->
            Glide.with(this).load(item.path)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // save loaded image
                        onItemLoaded(item.path, resource)
                        i++
                        if (i == list.size) {
                            // show previews
                            presenter.processPreviews()
                            hideProgressDialog()
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        toast(getString(R.string.toast_failed_to_load_all_images))
                        hideProgressDialog()
                    }
                })
        }
    }
}

/**
 * Returns everything after the last slash; a string with no slash is returned whole.
 */
fun String._getNameFromUrl() = split("/").last()

/**
 * Applies the same rule to the URI path: /dir/pic.jpg gives pic.jpg.
 */
fun Uri._getName() = this.path.split("/").last()
