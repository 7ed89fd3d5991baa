/*
 * Runs the menu screen's background work through dataManager: on first load it fetches the
 * category list, and it also checks authorization and sends the push token when the activity asks.
 * Each request subscribes on the io scheduler, delivers on the main thread and hands its
 * subscription to add.
 */
package com.alsavo.auction.view.menu

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.view.filters.category.getTreeList
import com.alsavo.auction.view.filters.category.setSelected
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@InjectViewState
class MenuActivityPresenter : BasePresenter<MenuActivityView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        fetchCategories()
    }

    fun checkAuthorization() {
        if (!dataManager.authorizationManager.isAuthorized) {
            gotoLogin()
        }
    }

    fun syncFirebaseToken(token: String) {
        dataManager.sendFcmToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("sendFirebaseToken")
                }, {
                    Timber.e(it)
                }).apply(::add)
    }


    /*
    * Load categories
    * */

    private fun fetchCategories() {
        // The same lambda is given to catchNeedRefresh and to the disconnect alert, so either can
        // restart the whole fetch.
        val retry = { fetchCategories() }
        dataManager.fetchCategories()
                .doOnNext {
                    catchNeedRefresh(response = it, retry = retry)
                }
                .map { it.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSuccessFetchCategories, {
                    onError(it)
                    viewState.alertDisconnected(msg = App.context.getString(R.string.ad_failed_to_get_category), retry = retry)
                }).apply(::add)
    }

    private fun onSuccessFetchCategories(categories: List<CategoryEntity>) {
        // Read before clearCategories so the old selection can be reapplied to the new tree.
        val selectedList = dataManager.getSelectedCategories()
        dataManager.clearCategories()
        dataManager.saveCategories(categories.getTreeList().setSelected(selectedList))
    }
}
