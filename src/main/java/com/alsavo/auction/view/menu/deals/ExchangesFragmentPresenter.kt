/*
 * Loads every deal, keeps those that match the filter, sorts them and hands the list to the view
 * on the main thread. A progress call comes first and is hidden on success. On failure the error
 * goes to onError and a disconnect alert offers a retry that reloads with the same filter. Each
 * subscription is also handed to add.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Deal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ExchangesFragmentPresenter : BasePresenter<ExchangesFragmentView>() {
    // The load in flight; a newer one disposes it, so an older answer can't replace the list.
    private var loading: Disposable? = null

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(filter: DealFilter) {
        // Retry callback for a token refresh and for the disconnect dialog
        val retry = fun() = load(filter)
        viewState.showProgressDialog()
        dataManager.getDeals()
                .doOnNext { response -> catchNeedRefresh(response, retry) }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .filter {
                    // A deal counts as in process when either side's status is accepted, and as
                    // completed only when neither is. So a deal with only mySkillStatus accepted
                    // is in process, and all passes every deal.
                    when (filter) {
                        DealFilter.in_process ->
                            (it.mySkillStatus == Deal.SkillStatus.accepted
                                    || it.otherSkillStatus == Deal.SkillStatus.accepted)
                        DealFilter.completed ->
                            it.mySkillStatus != Deal.SkillStatus.accepted
                                    && it.otherSkillStatus != Deal.SkillStatus.accepted
                        else -> true
                    }
                }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()
                    viewState.show(it)
                }, {
                    onError(it)
                    viewState.alertDisconnected(
                            App.context.getString(R.string.ad_failed_to_get_list_deals),
                            retry
                    )
                }).also { loading?.dispose(); loading = it; add(it) }
    }
}
