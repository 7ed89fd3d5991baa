/*
 * Adds one call to the BaseMvpView contract, showOffers, which hands the view a list of Offer
 * entities to display.
 */
package com.alsavo.auction.view.menu.desires

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Offer

/**
 * Интерфейс отображения списка отправленных предложений
 */
interface OutgoingOffersFragmentView: BaseMvpView {
    fun showOffers(list: List<Offer>)
}
