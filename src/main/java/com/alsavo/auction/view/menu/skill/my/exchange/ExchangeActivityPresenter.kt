/*
 * Runs the screen where the user changes which of their skills are linked by offers to one target
 * skill. load stores the target skill and fetches the user's skills, sorted by ascending
 * updatedAt, for the view to show with the target's selected ones marked. updateSkills deletes the
 * offers for removed skill ids and, only if every delete succeeds, hands over to selectSkills,
 * which accepts an offer for each selected id and closes the screen. Each network step runs on io,
 * reports on the main thread and, on failure, offers a retry lambda that reruns the same step with
 * the same arguments. load must come first, since the other steps read skillArg.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Skill
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ExchangeActivityPresenter : BasePresenter<ExchangeActivityView>() {
    /**
     * Target skill set by load; loadMySkills and selectSkills read it with !!, so they throw if
     * load was never called.
     */
    private var skillArg: Skill? = null

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(skill: Skill) {
        skillArg = skill
        loadMySkills()
    }

    private fun loadMySkills() {
        // One lambda refetches the whole list; it goes both to catchNeedRefresh and to the
        // disconnect alert.
        val retry = { -> loadMySkills() }
        val disposable = dataManager
                .getMySkills()
                .doOnNext { response -> catchNeedRefresh(response, retry) }
                .map(ExchangeActivityPresenterBodyMapper)
                .map(ExchangeActivityPresenterSortByUpdatedAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.hideProgressDialog()
                            // The selected ids come from the target skill, so the view gets the
                            // list and its initial marks together.
                            viewState.showSkills(it, skillArg!!.getSelectedSkills())
                        },
                        {
                            onError(it)
                            viewState.alertDisconnected(
                                    App.context.getString(R.string.ad_failed_to_get_list_my_services),
                                    retry
                            )
                        }
                )
        add(disposable)
    }

    fun updateSkills(removed: List<Int>, selected: List<Int>) {
        // With nothing to delete, skip straight to accepting the selected skills.
        if (removed.isEmpty()) {
            selectSkills(selected)
            return
        }
        val retry = { -> updateSkills(removed, selected) }
        // When catchDisconnected returns true, nothing is sent; the retry lambda reruns with the
        // same two lists.
        if (catchDisconnected(retry)) return

        // Deletes the offers of the removed skills, then goes on with the selected ones
        viewState.showProgressDialog()
        // concatMap runs the deletes one after another in list order, and toList collects one
        // Boolean per id; for example, removed [3, 7] where 7's delete returns 404 gives [true,
        // false].
        val disposable = Flowable.fromIterable(removed)
                .concatMap { dataManager.deleteOffer(getOfferIdBySkillId(it)).map(ExchangeActivityPresenterVoidResponseMapper) }
                .toList(removed.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.hideProgressDialog()
                            // Any failed delete stops here, before selected is touched; retry
                            // reruns every delete, including those that already succeeded.
                            if (it.contains(false)) {
                                viewState.alertDisconnected(retry)
                                return@subscribe
                            }
                            selectSkills(selected)
                        },
                        { onThrowable(it); viewState.alertDisconnected(retry) }
                )
        add(disposable)
    }

    /**
     * Returns the id of the offer whose initiatorSkillId matches, or 0 when skillArg, its offers
     * or a match is missing; that 0 is still passed to deleteOffer.
     */
    private fun getOfferIdBySkillId(skillId: Int): Int {
        skillArg ?: return 0
        val offers = skillArg!!.offers ?: return 0
        return offers.firstOrNull { it.initiatorSkillId == skillId }?.id ?: 0
    }

    private fun selectSkills(selected: List<Int>) {
        // With nothing to accept, report success at once.
        if (selected.isEmpty()) {
            viewState.toast(App.context.getString(R.string.toast_offers_updated_successfully))
            viewState.finishWithSuccess()
            return
        }
        val retry = { -> selectSkills(selected) }
        if (catchDisconnected(retry)) return

        viewState.showProgressDialog()
        // Same sequential pattern, with each acceptOffer call pairing the target skill's id with
        // one selected id.
        val disposable = Flowable.fromIterable(selected)
                .concatMap { dataManager.acceptOffer(skillArg!!.id, it).map(ExchangeActivityPresenterOfferResponseMapper) }
                .toList(selected.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.hideProgressDialog()
                            // A single false shows retry, which resends every accept in the list.
                            if (it.contains(false)) {
                                viewState.alertDisconnected(retry)
                                return@subscribe
                            }
                            viewState.toast(App.context.getString(R.string.toast_offers_updated_successfully))
                            viewState.finishWithSuccess()
                        },
                        { onThrowable(it); viewState.alertDisconnected(retry) }
                )
        add(disposable)
    }
}
