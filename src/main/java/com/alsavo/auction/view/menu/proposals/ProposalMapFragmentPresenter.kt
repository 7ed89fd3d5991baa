/*
 * An empty presenter for ProposalMapFragmentView, whose only override passes itself to the app
 * component for injection.
 */
package com.alsavo.auction.view.menu.proposals

import com.arellomobile.mvp.InjectViewState
import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter

@InjectViewState
class ProposalMapFragmentPresenter : BasePresenter<ProposalMapFragmentView>() {
    override fun inject() = App.appComponent.inject(this)
}
