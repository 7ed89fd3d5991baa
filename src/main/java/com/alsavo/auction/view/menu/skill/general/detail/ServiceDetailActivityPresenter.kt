/*
 * Loads one skill by id and reports the steps to the view. It shows a progress dialog, fetches on
 * the io scheduler and delivers on the main thread. It then either hides the progress and shows
 * the skill or shows an alert that offers a retry. The retry closure calls load again with the
 * same skill.
 */
package com.alsavo.auction.view.menu.skill.general.detail

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Skill
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ServiceDetailActivityPresenter : BasePresenter<ServiceDetailActivityView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    /**
     * Set before the connectivity check, so it holds the last skill passed to load even when no
     * request starts.
     */
    var skillArg: Skill? = null

    fun load(skill: Skill) {
        skillArg = skill
        val id = skill.id
        val retry = { load(skill) }
        viewState.showProgressDialog()
        // When this returns true, no request is made here and retry is handed over.
        if (catchDisconnected(retry)) return
        val disposable = dataManager
            .getSkill(id)
            .doOnNext { catchNeedRefresh(it, retry) }
            .map { it.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.hideProgressDialog()

                    viewState.showSkill(it)
                },
                {
                    onError(it)
                    viewState.alertDisconnected(
                        App.context.getString(R.string.ad_failed_to_get_service),
                        retry
                    )
                }
            )

        // Registered with the presenter so that the subscription is kept with its other
        // disposables.
        add(disposable)
    }

}
