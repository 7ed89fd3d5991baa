/*
 * Keeps the deal being shown and sends status updates for it. load must run first: it stores the
 * deal, renders it, and offers the control buttons only while the other side's status is accepted.
 * updateDeal sends the deal id and the new status on the io scheduler behind a progress dialog. A
 * successful response shows a toast and finishes the activity, while an unsuccessful response or
 * an error offers to retry the same call.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Deal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class DealDetailFragmentPresenter : BasePresenter<DealDetailFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    private var dealArg: Deal? = null
    fun load(deal: Deal) {
        dealArg = deal
        viewState.showDeal(deal)
        if (deal.otherSkillStatus == Deal.SkillStatus.accepted) viewState.showControlBtns()
    }

    fun updateDeal(status: Deal.SkillStatus) {
        // Before load there is no deal id to send, so the click is ignored.
        if (dealArg == null) {
            return
        }
        if (catchDisconnected { updateDeal(status) }) return

        viewState.showProgressDialog()

        add(dataManager.updateExchangeDeal(dealArg!!.id, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.hideProgressDialog()
                if (!it.isSuccessful) {
                    viewState.alertDisconnected { updateDeal(status) }
                    return@subscribe
                }
                viewState.toast(App.context.getString(R.string.toast_deal_has_been_successfully_updated))
                viewState.finishActivity()

            }) {
                onThrowable(it)
                viewState.alertDisconnected { updateDeal(status) }
            })
    }
}
