/*
 * Extends the base view with the two deal-screen calls, showDeal and showControlBtns.
 */
package com.alsavo.auction.view.menu.deals

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Deal

interface DealDetailFragmentView : BaseMvpView {
    fun showDeal(deal: Deal)
    fun showControlBtns()
}
