/*
 * Extends BaseMvpView with two calls: show an Offer and set a title string.
 */
package com.alsavo.auction.view.menu.proposals

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.Offer

interface ProposalActivityView : BaseMvpView
{
    fun showOffer(offer: Offer)
    fun setTitle(title: String)
}
