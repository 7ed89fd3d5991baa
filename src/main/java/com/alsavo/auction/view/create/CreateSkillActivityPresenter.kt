/*
 * Drives the create-skill screen: it gathers picked photo paths, stores location filter choices in
 * the data manager, and saves a new skill through a chain of requests. saveSkill posts the skill,
 * then saveSkillLocation sends its location, then savePhotos uploads the pending photos and closes
 * the screen. Each request runs on the io scheduler and reports on the main thread. Each one also
 * passes a self-repeating action to catchDisconnected and alertDisconnected so that the step can
 * be run again.
 */
package com.alsavo.auction.view.create

import android.app.Activity
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data._toUri
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils._toFile
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

@InjectViewState
class CreateSkillActivityPresenter : BasePresenter<CreateSkillActivityView>() {
    /**
     * Paths of picked photos that are still to be uploaded; addNewPhoto keeps this list free of
     * duplicates, and each successful upload removes its entry.
     */
    private var newPhotos = ArrayList<String>()
    /**
     * Entries shown ahead of newPhotos in the preview list; each must have a non-null path, or
     * processPreviews throws.
     */
    private var previews = ArrayList<FileEntity>()

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        loadLocations()
    }

    fun getCategoryIdByTitle(title: String): Int {
        return dataManager.getCategoryIdByTitle(title)
    }

    fun saveSkill(categoryId: Int, title: String, description: String, locationType: Int) {
        // Runs this same save again with the same arguments; it is used both before the request
        // and from the error alert.
        val action = { saveSkill(categoryId, title, description, locationType) }
        if (catchDisconnected(action)) return

        viewState.showProgressDialog()
        val disposable = dataManager
                .saveSkill(categoryId, title, description, locationType, 0)
                .doOnNext { catchNeedRefresh(it, action) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe({
                    // If the response body is null, the map step fails under RxJava 2, so the
                    // error branch runs instead of this one.
                    onSuccessSaveSkill(it!!)
                }, {
                    onError(it)
                    viewState.alertDisconnected(action)
                })
        add(disposable)
    }

    private fun onSuccessSaveSkill(skill: Skill) {
        viewState.hideProgressDialog()
        viewState.toast(App.context.getString(R.string.toast_service_created_successfully))
        saveSkillLocation(skill.id)
    }

    fun savePhotos(skillId: Int) {
        // With nothing to upload, the chain ends here and skips both the progress dialog and the
        // network.
        if (newPhotos.isEmpty()) {
            viewState.finishWithSuccess()
            return
        }
        val action = { savePhotos(skillId) }
        if (catchDisconnected(action)) return

        viewState.showProgressDialog()
        // concatMap uploads one file at a time in list order, and toList gathers every response,
        // failed or not, into a single emission.
        val disposable = Flowable.fromIterable(newPhotos)
                .concatMap { path ->
                    dataManager
                            .sendImageBySkillId(skillId, File(path))
                            .map {
                                // Tags the returned entity with its local path so that a
                                // successful upload can be matched back to its newPhotos entry.
                                it.body()?.withOldName(path)
                                it
                            }
                }
                .toList(newPhotos.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()
                    // Every uploaded photo leaves the pending list; the result is true only if all uploads succeeded
                    if (it.fold(true) { allSuccessful, response ->
                                if (response.isSuccessful) {
                                    // With three photos where the second upload fails, the first
                                    // and third are removed, the fold yields false, and a retry
                                    // uploads only the second.
                                    response.body()?.oldName?.also { path -> newPhotos.remove(path) }
                                }
                                allSuccessful && response.isSuccessful
                            }) {
                        viewState.finishActivityWithCode(Activity.RESULT_OK)
                    } else {
                        viewState.alertDisconnected(action)
                    }

                }, {
                    onThrowable(it)
                    viewState.alertDisconnected { savePhotos(skillId) }
                })
        add(disposable)
    }

    fun addPhotosAndProcess(uris: List<String>) {
        uris.forEach {
            addNewPhoto(it)
        }
        processPreviews()
    }

    fun addNewPhoto(uri: String) {
        if (!newPhotos.contains(uri)) {
            newPhotos.add(uri)
        }
    }

    fun processPreviews() {
        val list = ArrayList<String>()
        previews.forEach {
            list.add(it.path!!)
        }
        list.addAll(newPhotos)
        viewState.showPhotos(list)
    }

    fun removePhoto(path: String) {
        // For "/a/b/c.jpg", entries equal to the full path or to "c.jpg" are removed from both
        // lists.
        val filename = path.split("/").last()
        newPhotos.removeAll {
            (it == path || it == filename)
        }
        previews.removeAll {
            (it.path == path || it.path == filename)
        }
        processPreviews()
    }

    fun loadLocations() {
        viewState.setLocationFilters(dataManager.getLocationFilters()
                , dataManager.selectedLocationFilter, dataManager.getSelectedLocationTypeAndCatchBoth())
    }

    fun saveLocations(items: ArrayList<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType) {
        dataManager.selectedLocationFilter = selectedLocationFilter
        dataManager.selectedLocationType = selectedLocationType
        dataManager.saveLocationFilters(items)
    }

    private fun saveSkillLocation(id: Int) {
        // With no filter selected, the chain stops after a toast, so no photos are uploaded and
        // the screen stays open.
        val location = dataManager.getLocationFilterById(dataManager.selectedLocationFilter)
                ?: return viewState.toast(App.context.getString(R.string.toast_location_filter_is_not_selected))
        val action = { saveSkillLocation(id) }
        if (catchDisconnected(action)) return

        viewState.showProgressDialog()
        val disposable = dataManager.saveSkillLocation(id, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe({
                    savePhotos(id)
                }, {
                    onThrowable(it)
                    viewState.alertDisconnected(action)
                })
        add(disposable)
    }

    /**
     * Returns the first pending photo whose path contains the url, or null when none matches or
     * when the file or Uri conversion gives null.
     */
    fun getPhotoUriByUrl(url: String): Uri? = newPhotos.firstOrNull {
        it.contains(url)
    }?.let {
        it._toFile()?._toUri()
    }
}
