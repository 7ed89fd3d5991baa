/*
 * Screen contract extending BaseMvpView with two calls: set a title and show an Offer.
 */
package com.alsavo.auction.view.menu.desires

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Offer

interface DesireActivityView : BaseMvpView {

    fun setTitle(title: String)

    fun showOffer(offer: Offer)
}
