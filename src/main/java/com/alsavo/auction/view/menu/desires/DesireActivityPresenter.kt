/*
 * Keeps the current offer and runs the request that rejects it. load must come before
 * rejectProposal, because reading the lateinit offer earlier throws. The request runs on the io
 * scheduler and its result is delivered on the main thread. Success shows a toast and finishes the
 * screen, while failure offers a retry.
 */
package com.alsavo.auction.view.menu.desires

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Offer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class DesireActivityPresenter : BasePresenter<DesireActivityView>() {

    lateinit var offer: Offer

    /**
     * @see BasePresenter.inject
     */
    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(offer: Offer) {
        this.offer = offer
        viewState.showOffer(offer)
    }

    fun rejectProposal() {
        // The retry reruns the whole method, so the connectivity check and the progress dialog are
        // repeated each time.
        val retryAction = { rejectProposal() }

        // Stops here when catchDisconnected returns true, handing it the same retry action.
        if (catchDisconnected(retryAction)) return

        viewState.showProgressDialog()
        // The subscription is passed to BasePresenter.add rather than kept in a local.
        add(dataManager.rejectOffer(offer.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    viewState.hideProgressDialog()

                    if (response.isSuccessful) {
                        viewState.toast(App.context.getString(R.string.toast_offer_successfully_deleted))
                        viewState.finishActivity()
                    } else {
                        // An unsuccessful response gets the same retry alert as a thrown error.
                        viewState.alertDisconnected(retryAction)
                    }
                }, {
                    onThrowable(it)
                    viewState.alertDisconnected(retryAction)
                }))
    }
}
