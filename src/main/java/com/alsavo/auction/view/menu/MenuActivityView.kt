/*
 * Marks the menu screen's view; every method it has is inherited from BaseMvpView.
 */
package com.alsavo.auction.view.menu

import com.alsavo.auction.base.BaseMvpView

interface MenuActivityView : BaseMvpView {
}
