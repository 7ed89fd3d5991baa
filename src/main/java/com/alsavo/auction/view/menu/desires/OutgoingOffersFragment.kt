/*
 * Shows outgoing offers in a RecyclerView inside a swipe-to-refresh layout. The presenter is
 * injected and asked to load on pull-to-refresh and after any activity result. It calls back
 * showOffers to fill the list, and showProgressDialog and hideProgressDialog to drive the refresh
 * spinner. Tapping an offer calls gotoDesire, while both the floating button and the itFind menu
 * item call gotoSkills.
 */
package com.alsavo.auction.view.menu.desires

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.utils.helper.ThemeHelper
import kotlinx.android.synthetic.main.fragment_outgoing_offers.*

class OutgoingOffersFragment : BaseFragment(), OutgoingOffersFragmentView,
  BaseAdapter.OnItemClickListener<Offer> {

  override val layoutId: Int = R.layout.fragment_outgoing_offers

  @InjectPresenter
  lateinit var presenter: OutgoingOffersFragmentPresenter

  // lazy defers building the adapter until initRecyclerView first reads it, by which point the
  // lateinit presenter has been injected. presenter::getCategory binds whichever presenter is set
  // at that moment.
  private val adapter by lazy { OutgoingOffersAdapter(this, presenter::getCategory) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    srlItems.setOnRefreshListener { presenter.load() }
    initRecyclerView(rvItems)
    ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)
    // Safe calls mean a layout without tvInfo or fabOutgoingOffers is skipped instead of throwing.
    view.findViewById<TextView>(R.id.tvInfo)?.setText(R.string.tv_info_search_services)
    view.findViewById<FloatingActionButton>(R.id.fabOutgoingOffers)?.setOnClickListener {
      gotoSkills()
    }
  }

  override fun initRecyclerView(recyclerView: RecyclerView) {
    super.initRecyclerView(recyclerView)
    recyclerView.adapter = adapter
  }

  override fun showOffers(list: List<Offer>) {
    // When catchAndProcessEmptyList returns true, setItems is skipped, so the adapter keeps its
    // previous items.
    if (catchAndProcessEmptyList(list)) return
    adapter.setItems(list)
  }

  override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    return when (item?.itemId) {
      R.id.itFind -> {
        gotoSkills()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun showProgressDialog() {
    srlItems.isRefreshing = true
  }

  override fun hideProgressDialog() {
    srlItems.isRefreshing = false
  }

  override fun onItemClick(item: Offer, position: Int) {
    super.onItemClick(item, position)
    gotoDesire(item)
  }

  // Reloads for every request and result code, including a cancelled result.
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    presenter.load()
  }

  companion object {
    const val TAG = "OutgoingOffersFragment"
    fun newInstance() = OutgoingOffersFragment().apply { arguments = Bundle() }
  }
}
