/*
 * Declares the view contract that ProposalMapFragmentView$$State queues and replays.
 */
package com.alsavo.auction.view.menu.proposals

import com.alsavo.auction.base.BaseMvpView

interface ProposalMapFragmentView : BaseMvpView
