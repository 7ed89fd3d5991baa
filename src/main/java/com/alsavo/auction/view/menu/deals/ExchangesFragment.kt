/*
 * Shows the user's deals in a list that can be narrowed to all, in-process or completed ones with
 * a segmented button. The chosen filter is kept in a field, and every change, swipe-to-refresh or
 * return from another activity calls the presenter's load with it. The presenter answers through
 * show and the progress methods, which drive the adapter and the refresh spinner.
 */
package com.alsavo.auction.view.menu.deals

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View

import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.utils.helper.ThemeHelper

import kotlinx.android.synthetic.main.fragment_exchanges.*

class ExchangesFragment : BaseFragment(),
        ExchangesFragmentView, BaseAdapter.OnItemClickListener<Deal> {

    companion object {
        const val TAG = "ExchangesFragment"

        fun newInstance(): ExchangesFragment {
            val args = Bundle()
            val fragment = ExchangesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: ExchangesFragmentPresenter
    override val layoutId: Int = R.layout.fragment_exchanges

    // Built on first access in initRecyclerView; it keeps a bound reference to the presenter's
    // getCategory, so the presenter must already be set at that point.
    private val adapter by lazy {
        ExchangesAdapter(this, presenter::getCategory)
    }

    // setPosition uses this value's ordinal, so the enum order must match the segment indexes 0 to
    // 2 used by the click listener.
    private var filter = DealFilter.all

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvItems).apply {
            initRecyclerView(this)
        }
        view.findViewById<SegmentedButtonGroup>(R.id.sbgFilter).apply {
            setPosition(filter.ordinal)
            // Starts the first load.
            setFilter(filter)
        }
        sbgFilter.refreshDrawableState()
        ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)
        srlItems.setOnRefreshListener({ presenter.load(filter) })
        // An index other than 0, 1 or 2 matches no branch, so the filter and the list stay
        // unchanged.
        view.findViewById<SegmentedButtonGroup>(R.id.sbgFilter).setOnClickedButtonListener {
            when (it) {
                0 -> setFilter(DealFilter.all)
                1 -> setFilter(DealFilter.in_process)
                2 -> setFilter(DealFilter.completed)
            }
        }
        tvInfo?.text = ""
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        rvItems.adapter = adapter
    }

    override fun show(list: List<Deal>) {
        // When the empty-list handler returns true, the adapter keeps whatever items it showed
        // before.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun showProgressDialog() {
        srlItems.isRefreshing = true
    }

    override fun hideProgressDialog() {
        srlItems.isRefreshing = false
    }

    private fun setFilter(filter: DealFilter) {
        this.filter = filter
        presenter.load(filter)
    }

    override fun onItemClick(item: Deal, position: Int) {
        super.onItemClick(item, position)
        gotoDeal(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads with the current filter whatever the request or result code.
        presenter.load(filter)
    }
}
