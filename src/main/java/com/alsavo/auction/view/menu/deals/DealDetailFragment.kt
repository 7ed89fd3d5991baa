/*
 * Shows one exchange deal's counterparty contact details and the status of both sides' services,
 * and lets the user send a completed or canceled status for the deal. The deal arrives as a
 * Parcelable argument set by newInstance. argLoad passes it to the presenter, which calls back
 * showDeal and, only while the other side's status is accepted, showControlBtns. The Accept and
 * Cancel buttons wired in onViewCreated forward their status to presenter.updateDeal.
 */
package com.alsavo.auction.view.menu.deals

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.utils.helper.ThemeHelper
import de.hdodenhof.circleimageview.CircleImageView

class DealDetailFragment : BaseFragment(), DealDetailFragmentView {
    override val layoutId = R.layout.fragment_deal_detail_1

    @InjectPresenter
    lateinit var presenter: DealDetailFragmentPresenter

    companion object {

        const val TAG = "DealDetailFragment"
        const val ARG_DEAL = "ARG_DEAL"

        fun newInstance(deal: Deal) = DealDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DEAL, deal)
            }
        }
    }

    /**
     * Read on first use; either !! throws if the fragment was created without the bundle that
     * newInstance puts in place.
     */
    private val dealArg: Deal by lazy { arguments!!.getParcelable<Deal>(ARG_DEAL)!! }


    /**
     * The presenter, not the fragment, decides what to render from this deal.
     */
    override fun argLoad() {
        super.argLoad()
        presenter.load(dealArg)
    }

    override fun showDeal(deal: Deal) {
        // Each view!! throws if showDeal runs before the fragment's view exists or after it is
        // destroyed.
        view!!.findViewById<TextView>(R.id.tvName).text = deal.contragent.fullName
        view!!.findViewById<TextView>(R.id.tvEmail).text = deal.contragent.email
        view!!.findViewById<TextView>(R.id.tvPhone).text = deal.contragent.phone
        Glide.with(context!!)
            .applyDefaultRequestOptions(ThemeHelper.getGlideDefaultRequestOptions())
            .load(deal.contragent.picture)
            .into(view!!.findViewById<CircleImageView>(R.id.civUser))

        // The when is exhaustive over SkillStatus, so tvDetailSide1 always gets a sentence about
        // my own service; for example completed selects the "has been provided" string.
        view!!.findViewById<TextView>(R.id.tvDetailSide1).text = when (deal.mySkillStatus) {
            Deal.SkillStatus.accepted -> getString(R.string.tv_my_service_is_not_provided_yet)
            Deal.SkillStatus.completed -> getString(R.string.tv_my_service_has_been_provided)
            Deal.SkillStatus.canceled -> getString(R.string.tv_the_counterparty_no_longer_needs_your_service)
        }

        // Mirrors the block above for the counterparty's service, but canceled here is worded as
        // me no longer needing it.
        view!!.findViewById<TextView>(R.id.tvDetailSide2).text =
            when (deal.otherSkillStatus) {
                Deal.SkillStatus.accepted -> getString(R.string.tv_counterparty_service_is_not_provided_yet)
                Deal.SkillStatus.completed -> getString(R.string.tv_counterparty_service_has_been_provided)
                Deal.SkillStatus.canceled -> getString(R.string.tv_i_no_longer_needs_the_counterparty_service)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners only pick a status; whether and how the deal changes is left to the
        // presenter.
        this.view!!.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            presenter.updateDeal(Deal.SkillStatus.completed)
        }

        this.view!!.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            presenter.updateDeal(Deal.SkillStatus.canceled)
        }
    }

    override fun showControlBtns() {
        view!!.findViewById<Button>(R.id.btnAccept).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
    }
}
