/*
 * Declares the deal screen view: BaseMvpView plus a title and one shown Deal.
 */
package com.alsavo.auction.view.menu.deals

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Deal

interface DealActivityView: BaseMvpView {

    fun setTitle(title: String)
    fun showDeal(deal: Deal)
}
