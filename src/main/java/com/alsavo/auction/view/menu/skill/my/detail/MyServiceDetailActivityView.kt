/*
 * Declares a view contract that adds no members to BaseMvpView.
 */
package com.alsavo.auction.view.menu.skill.my.detail

import com.alsavo.auction.base.BaseMvpView

interface MyServiceDetailActivityView: BaseMvpView
