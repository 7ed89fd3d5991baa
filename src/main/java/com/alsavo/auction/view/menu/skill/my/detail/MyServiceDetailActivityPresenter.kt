/*
 * Sends a hidden-flag change for the held skill to the server and reports the outcome to the view.
 * load must run first to set skill. updateMySkill checks connectivity, shows progress, runs the
 * request on the io scheduler and handles it on the main thread. It then shows a toast and
 * finishes, or offers a retry.
 */
package com.alsavo.auction.view.menu.skill.my.detail

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Skill
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class MyServiceDetailActivityPresenter : BasePresenter<MyServiceDetailActivityView>() {

    override fun inject() { App.appComponent.inject(this) }

    lateinit var skill: Skill

    fun load(skill: Skill){
        this.skill = skill
    }

    fun updateMySkill(hidden: Int) {

        // The retry repeats the same request with the same hidden value, both for the offline
        // check and for later alerts.
        val retry = {updateMySkill(hidden)}
        if (catchDisconnected(retry)) return

        viewState.showProgressDialog()

        add(dataManager.updateMySkill(skill.id, hidden)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.hideProgressDialog()

                    // An unsuccessful HTTP response is handled like a lost connection, offering
                    // the same retry.
                    if (!it.isSuccessful) {
                        viewState.alertDisconnected(retry)
                        return@subscribe
                    }

                    // hidden 0 picks the published message; any other value picks the hidden one.
                    val message = if (hidden == 0) App.context.getString(R.string.toast_service_published_successfully) else App.context.getString(R.string.toast_service_hidden_successfully)
                    viewState.toast(message)

                    viewState.finishActivity()

                }, {
                    onThrowable(it)
                    viewState.alertDisconnected(retry)
                }))
    }

}
