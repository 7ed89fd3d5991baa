/*
 * Loads the contractor profile for the user id that dataManager holds and pushes it to the view.
 * load checks connectivity, shows a progress dialog, fetches on the io scheduler and delivers the
 * result on the main thread; add registers the subscription. The same load lambda is handed on as
 * the retry callback, so each retry reruns the whole method.
 */
package com.alsavo.auction.view.menu.account

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class MyAccountFragmentPresenter : BasePresenter<MyAccountFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load() {
        val id = dataManager.getUserId()
        val load = {
            load()
        }
        if (catchDisconnected(load)) return
        viewState.showProgressDialog()
        add(
            dataManager.fetchContractorProfile(id)
                .doOnNext { response ->
                    catchNeedRefresh(response) {
                        load()
                    }
                }
                .map { it.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()
                    viewState.showProfile(it)
                }, {
                    // Network errors end up here, and so does a null body failing the !! in map;
                    // the alert offers load again as the retry.
                    onError(it)
                    viewState.alertDisconnected(
                        App.context.getString(R.string.ad_failed_to_load_account),
                        load
                    )
                })
        )
    }
}
