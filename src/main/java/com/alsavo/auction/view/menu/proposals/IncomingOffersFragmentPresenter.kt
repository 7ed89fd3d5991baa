/*
 * Loads the offers made to this user and can reject them all. load fetches and sorts the offers,
 * shows them and keeps them in offers; cancellAll rejects that stored list one request at a time,
 * then reloads on full success or offers a retry.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Offer
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class IncomingOffersFragmentPresenter : BasePresenter<IncomingOffersFragmentView>() {

    /**
     * Set only by a successful load, so cancellAll rejects what the user last saw; it stays empty
     * until then.
     */
    private var offers = emptyList<Offer>()

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()

        load()
    }

    fun load() {
        viewState.showProgressDialog()
        // Each response body is split into offers and regathered by toSortedList, so the view gets
        // them in Offer's natural order; a null body throws into the error branch.
        add(
            dataManager.getOffersOfAcceptor()
                .doOnNext { catchNeedRefresh(it) { load() } }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()
                    viewState.showOffers(it)

                    offers = it
                }, {
                    onError(it)
                    viewState.alertDisconnected(App.context.getString(R.string.pd_failed_to_get_my_offers)) {
                        load()
                    }
                })
        )
    }

    fun cancellAll() {
        val successMessage = App.context.getString(R.string.toast_offers_deleted_successfully)
        // With nothing to reject, no request is made, but the success toast still shows and the
        // list is reloaded.
        if (offers.isEmpty()) {
            viewState.toast(successMessage)
            load()
            return
        }

        // Retries the whole cancellation
        val retry = { cancellAll() }

        if (catchDisconnected(retry)) return

        viewState.showProgressDialog()
        // concatMap sends the rejections one after another in list order, reducing each response
        // to its isSuccessful flag.
        add(
            Flowable
                .fromIterable(offers)
                .concatMap { dataManager.rejectOffer(it.id).map { it.isSuccessful } }
                .toList(offers.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    viewState.hideProgressDialog()
                    // True only if every flag is true; e.g. [true, false, true] shows the retry
                    // alert, and the retry again covers the whole stored list.
                    if (results.none { !it }) {
                        viewState.toast(successMessage)
                        load()
                    } else {
                        viewState.alertDisconnected(retry)
                    }
                }, {
                    onThrowable(it)
                    viewState.alertDisconnected(retry)
                })
        )
    }

}
