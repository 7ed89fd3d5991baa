/*
 * Loads the user's skills from dataManager on an IO thread, keeps those that match the filter,
 * sorts them and hands the sorted list to the view on the main thread. The progress spinner is
 * shown when a load starts and hidden on success. On failure the error is passed to onError and
 * the view shows a disconnected alert that can retry with the same filter.
 */
package com.alsavo.auction.view.menu.skill.my

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.view.menu.skill.general.SkillFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

@InjectViewState
class MyServicesActivityPresenter : BasePresenter<MyServicesActivityView>() {
    // The load in flight; a newer one disposes it, so an older answer can't replace the list.
    private var loading: Disposable? = null

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(filter: SkillFilter){

        // This retry re-runs the same filter and is given to both catchNeedRefresh and the failure
        // alert.
        val action = { load(filter) }

        viewState.showProgressDialog()

        // A null response body makes the non-null assertion throw, which sends the stream to the
        // error handler. toSortedList uses Skill's own ordering.
        dataManager
                .getMySkills()
                .doOnNext { catchNeedRefresh(it, action) }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .filter { when (filter) {
                    // A hidden flag of 0 means published and 1 means hidden. Any other value, such
                    // as 2, matches only the all filter.
                    SkillFilter.published -> it.hidden == 0
                    SkillFilter.hidden -> it.hidden == 1
                    else -> true }
                }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()
                    viewState.showSkills(it)
                },{
                    onError(it)
                    viewState.alertDisconnected(
                            App.context.getString(R.string.ad_failed_to_get_list_services), action)
                })
                .let { loading?.dispose(); loading = it; add(it) }
    }

}
