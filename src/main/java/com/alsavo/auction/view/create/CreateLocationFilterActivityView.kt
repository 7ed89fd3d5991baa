/*
 * View contract for the location filter screen: base calls plus setAddress.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.base.BaseMvpView

interface CreateLocationFilterActivityView : BaseMvpView{
    fun setAddress(address: String)
}
