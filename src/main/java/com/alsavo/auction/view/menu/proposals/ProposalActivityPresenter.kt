/*
 * Carries out the accept and reject actions for one offer. load stores the Offer that both actions
 * use. Each action first checks the connection, then shows a progress dialog, calls the data
 * manager on the io scheduler and handles the reply on the main thread. On success it shows a
 * toast and finishes the activity. An unsuccessful response or an error shows a disconnected alert
 * whose retry repeats the same action. Subscriptions are registered through add.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Offer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ProposalActivityPresenter : BasePresenter<ProposalActivityView>() {
    /**
     * This is lateinit, so calling acceptProposal or rejectProposal before load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offer: Offer
    override fun inject() = App.appComponent.inject(this)
    fun load(offer: Offer) {
        this.offer = offer
        viewState.showOffer(offer)
    }

    fun acceptProposal() {
        // The retry lambda runs the whole method again, connection check included, so it returns
        // early whenever catchDisconnected reports true.
        val retry: () -> Unit = { acceptProposal() }
        if (catchDisconnected(retry)) return
        viewState.showProgressDialog()

        add(dataManager.createExchangeDeal(offer.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            viewState.hideProgressDialog()
            // A reply with isSuccessful false is handled like a network failure: the same retry
            // alert appears and the screen stays open.
            if (!it.isSuccessful) {
                viewState.alertDisconnected(retry)
                return@subscribe
            }
            viewState.toast(App.context.getString(R.string.toast_offer_successfully_accepted))
            viewState.finishActivity()
        }, {
            onThrowable(it)
            viewState.alertDisconnected(retry)
        }))
    }

    fun rejectProposal() {
        val retry: () -> Unit = { rejectProposal() }
        if (catchDisconnected(retry)) return
        viewState.showProgressDialog()

        add(dataManager.rejectOffer(offer.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            viewState.hideProgressDialog()
            if (!it.isSuccessful) {
                viewState.alertDisconnected(retry)
                return@subscribe
            }
            viewState.toast(App.context.getString(R.string.toast_offer_successfully_deleted))
            viewState.finishActivity()
        }, {
            onThrowable(it)
            viewState.alertDisconnected(retry)
        }))
    }
}
