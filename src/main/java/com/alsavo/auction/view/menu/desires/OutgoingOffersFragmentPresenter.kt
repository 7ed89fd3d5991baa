/*
 * Fetches the offers this user initiated from dataManager, sorts them and shows them on the view,
 * with a progress dialog while loading. firstLoad runs the base setup before the first load, and
 * each subscription is registered through add. A failure offers load again from the disconnected
 * alert.
 */
package com.alsavo.auction.view.menu.desires

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class OutgoingOffersFragmentPresenter : BasePresenter<OutgoingOffersFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        load()
    }

    fun load() {
        viewState.showProgressDialog()

        // Each response goes through catchNeedRefresh with load as its retry. A null body makes !!
        // throw, which lands in the error branch. toSortedList emits a single list in Offer's
        // natural order.
        val disposable = dataManager.getOffersOfInitiator()
                .doOnNext { catchNeedRefresh(it) { load() } }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()
                    viewState.showOffers(it)
                }, {
                    onError(it)
                    viewState.alertDisconnected(App.context.getString(R.string.pd_failed_to_get_my_offers)) { load() }
                })
        add(disposable)
    }
}
