/*
 * Declares the view contract for the account screen: an extra showProfile call on top of
 * BaseMvpView.
 */
package com.alsavo.auction.view.menu.account

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.ContractorProfileEntity

interface MyAccountFragmentView : BaseMvpView {
    fun showProfile(profileEntity: ContractorProfileEntity)
}
