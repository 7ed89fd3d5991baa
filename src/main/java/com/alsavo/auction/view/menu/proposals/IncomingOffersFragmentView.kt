/*
 * Adds showOffers, taking a list of Offer, to the methods inherited from BaseMvpView.
 */
package com.alsavo.auction.view.menu.proposals

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Offer

interface IncomingOffersFragmentView : BaseMvpView {

    fun showOffers(offers: List<Offer>)

}
