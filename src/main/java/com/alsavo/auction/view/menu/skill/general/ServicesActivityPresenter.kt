/*
 * Loads the skills that match the saved filter and hands them to the view. load turns on progress,
 * reads the filter from dataManager and stops early with an empty list if no category or location
 * is chosen. Otherwise it fetches on an io thread and delivers on the main thread. A failure shows
 * an alert whose retry calls load again, and the subscription is registered through add.
 */
package com.alsavo.auction.view.menu.skill.general

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.GeneralFilterEntity
import com.alsavo.auction.data.model.entity.Skill
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ServicesActivityPresenter : BasePresenter<ServicesActivityView>() {


    override fun inject() {
        App.appComponent.inject(this)
    }


    override fun firstLoad() {
        super.firstLoad()
        load()
    }


    /**
     * Загрузка объявлений
     */
    fun load() {
        // The retry lambda reruns the whole load, checks included, both for catchNeedRefresh and
        // for the error alert.
        val retry: () -> Unit = { load() }

        viewState.showProgressDialog()

        val filter = dataManager.getSkillsFilter()
        // Each check already hides progress and shows an empty list before returning true, so
        // stopping here leaves no spinner running.
        if (catchCategoryIsNotSelected(filter)) return
        if (catchLocationIsNotSelected(filter)) return

        // A null response body makes the !! in map throw, which goes to the error branch and shows
        // the retry alert.
        val d = dataManager.getSkills(filter)
                .doOnNext { catchNeedRefresh(it, retry) }
                .map { it.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccessLoad(it) }, {
                    onError(it)
                    viewState.alertDisconnected(App.context.getString(R.string.ad_failed_to_get_list_services), retry)
                })
        add(d)
    }


    /**
     * Проверка выбрана ли хотябы 1 категория
     */
    fun catchCategoryIsNotSelected(generalFilterEntity: GeneralFilterEntity): Boolean {
        // Only a non-null empty list counts as not selected: categoryIds null returns false and
        // loading goes on, while an empty list shows a toast and an empty result.
        if (generalFilterEntity.categoryIds != null && generalFilterEntity.categoryIds!!.isEmpty()) {
            viewState.toast(App.context.getString(R.string.toast_choose_category))
            onSuccessLoad(ArrayList())
            return true
        }
        return false
    }


    /**
     * Проверка задана ли локация
     */
    fun catchLocationIsNotSelected(generalFilterEntity: GeneralFilterEntity): Boolean {
        if (generalFilterEntity.isLocationNotSet()) {
            viewState.toast(App.context.getString(R.string.tv_choose_location))
            onSuccessLoad(ArrayList())
            return true
        }
        return false
    }


    /**
     * Уведомление view об успешной загрузке объявлений
     */
    private fun onSuccessLoad(skills: List<Skill>) {
        // Progress is hidden before the list is shown, so empty results from the checks also stop
        // the spinner.
        viewState.hideProgressDialog()
        viewState.showSkills(skills)
    }


}
