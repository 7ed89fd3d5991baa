/*
 * Displays incoming offers in a swipe-to-refresh RecyclerView that a Moxy presenter drives. The
 * presenter loads data and calls back showOffers, showProgressDialog and hideProgressDialog. The
 * fragment sends pull-to-refresh, cancel-all requests and returns from other screens back to
 * presenter.load(). Tapping an item opens that offer through gotoProposal.
 */
package com.alsavo.auction.view.menu.proposals

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.utils.helper.ThemeHelper
import kotlinx.android.synthetic.main.fragment_incoming_offers.*

class IncomingOffersFragment : BaseFragment(),
    IncomingOffersFragmentView,
    BaseAdapter.OnItemClickListener<Offer> {
    override val layoutId = R.layout.fragment_incoming_offers

    // Set by IncomingOffersFragment$$PresentersBinder, so it must not be read before Moxy has
    // bound it.
    @InjectPresenter
    lateinit var presenter: IncomingOffersFragmentPresenter
    // Lazy, so the bound reference presenter::getCategory reads the lateinit presenter on first
    // use, after injection, rather than during construction, when it would throw.
    private val adapter by lazy { IncomingOffersAdapter(this, presenter::getCategory) }

    companion object {
        const val TAG = "IncomingOffersFragment"
        /**
         * Attaches an empty Bundle, so arguments is non-null but holds no keys.
         */
        fun newInstance(): IncomingOffersFragment {
            val fragment = IncomingOffersFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options-menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner started here is cleared when the presenter calls hideProgressDialog.
        srlItems.setOnRefreshListener { presenter.load() }
        initRecyclerView(rvItems)
        ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)

        // Safe call: if the inflated layout has no view with this id, no listener is set.
        fabIncomingOffers?.setOnClickListener {
            alertCancelAll { presenter.cancellAll() }
        }

    }

    // onConfirm runs only on the positive button; No, back or touching outside just dismiss.
    fun alertCancelAll(onConfirm: () -> Unit) {
        showDialog(
            AlertDialog.Builder(context!!)
                .setTitle(getString(R.string.ad_cancel_proposals))
                .setMessage(getString(R.string.ad_confirm_cancell_all))
                .setNegativeButton(getString(R.string.ad_no)) { _, _ ->
                    dismissDialog()
                }
                .setPositiveButton(getString(R.string.ad_yes)) { _, _ ->
                    onConfirm()
                    dismissDialog()
                }
                .setOnDismissListener { dismissDialog() }
                .setCancelable(true)
                .create()
        )
    }



    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        rvItems.adapter = adapter
    }


    override fun showOffers(offers: List<Offer>) {
        // When catchAndProcessEmptyList returns true, the adapter is left untouched, so earlier
        // items stay on screen.
        if (catchAndProcessEmptyList(offers))
            return
        adapter.setItems(offers)
    }


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.itCancelAll -> {
                // Unlike the button, this path skips the confirmation dialog; returning true
                // consumes the selection.
                presenter.cancellAll();true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }


    override fun showProgressDialog() {
        srlItems.isRefreshing = true
    }

    override fun hideProgressDialog() {
        srlItems.isRefreshing = false

    }

    override fun onItemClick(item: Offer, position: Int) {
        // Runs the listener interface's default body before navigating.
        super<BaseAdapter.OnItemClickListener>.onItemClick(item, position)
        gotoProposal(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after every result, whatever the request or result code.
        presenter.load()
    }

}
