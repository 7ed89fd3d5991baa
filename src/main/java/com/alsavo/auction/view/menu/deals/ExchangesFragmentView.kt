/*
 * Extends BaseMvpView with show, which passes a list of Deal objects to the view.
 */
package com.alsavo.auction.view.menu.deals

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Deal

interface ExchangesFragmentView : BaseMvpView {
    fun show(list: List<Deal>)
}
