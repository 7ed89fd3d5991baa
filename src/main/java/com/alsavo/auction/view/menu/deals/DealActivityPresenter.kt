/*
 * Keeps the deal this screen shows and passes it to the view state, which forwards showDeal to the
 * attached views.
 */
package com.alsavo.auction.view.menu.deals

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.Deal

@InjectViewState
class DealActivityPresenter : BasePresenter<DealActivityView>() {

    lateinit var deal: Deal

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(deal: Deal) {
        this.deal = deal
        viewState.showDeal(deal)
    }
}
