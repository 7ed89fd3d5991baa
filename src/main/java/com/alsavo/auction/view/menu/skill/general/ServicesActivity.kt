/*
 * Shows a pull-to-refresh list of skills loaded by the presenter and lets the user open the
 * category or location filter screens from a speed-dial button or the options menu. onCreate wires
 * the toolbar, the list, the swipe refresh and the speed dial. The presenter then drives the
 * screen through showProgressDialog, showSkills and hideProgressDialog, which toggle the swipe
 * refresh spinner and fill the adapter. Whenever a started filter screen returns, presenter.load
 * runs again, so changed filters take effect at once.
 */
package com.alsavo.auction.view.menu.skill.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils.constants.Constants
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.filters.category.CategoryFilterActivity
import com.alsavo.auction.view.filters.location.LocationFilterActivity
import com.leinardi.android.speeddial.SpeedDialView

class ServicesActivity : BaseActivity(), ServicesActivityView, BaseAdapter.OnItemClickListener<Skill> {

    override val layoutId = R.layout.activity_skill_list

    companion object {
        const val TAG: String = "ServicesActivity"

        fun getIntent(context: Context) = Intent(context, ServicesActivity::class.java)
    }

    /**
     * Lazy because presenter is lateinit: building the bound reference presenter::getCategory
     * before the presenter is set would throw, so the adapter is only created when
     * initRecyclerView first reads it in onCreate.
     */
    private val adapter by lazy { ServicesAdapter(this, presenter::getCategory) }

    @InjectPresenter
    lateinit var presenter: ServicesActivityPresenter

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(findViewById(R.id.toolbar))
        initRecyclerView(findViewById(R.id.rvItems))
        ThemeHelper.setSwipeRefreshLayoutStyle(this, findViewById(R.id.srlItems))
        // Pull-to-refresh reruns the whole presenter load, including its filter checks.
        findViewById<SwipeRefreshLayout>(R.id.srlItems).setOnRefreshListener { presenter.load() }
        title = getString(R.string.tb_search_services)
        // The ?. calls skip these empty-state texts when the layout has no such views.
        findViewById<TextView>(R.id.tvHeader)?.setText(R.string.tv_nothing_found)
        findViewById<TextView>(R.id.tvInfo)?.setText(R.string.tv_info_change_filter_search)
        findViewById<SpeedDialView>(R.id.fabServiceList)?.inflate(R.menu.fab_search_services)
        findViewById<SpeedDialView>(R.id.fabServiceList)?.setOnActionSelectedListener {
            when (it?.id) {
                R.id.itCategoryFilter -> gotoSelectCategoriesFilter()
                R.id.itLocationFilter -> gotoSelectLocationFilter()
            }
            // Returning false lets the speed dial close after an action is picked.
            false
        }
    }


    override fun showSkills(list: List<Skill>) {
        // When catchAndProcessEmptyList returns true, the adapter is not updated and keeps its
        // previous items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }


    override fun showProgressDialog() {
        findViewById<SwipeRefreshLayout>(R.id.srlItems).isRefreshing = true
    }


    override fun hideProgressDialog() {
        findViewById<SwipeRefreshLayout>(R.id.srlItems).isRefreshing = false
    }


    override fun onItemClick(item: Skill, position: Int) {
        super.onItemClick(item, position)
        gotoSkill(item)
    }


    /**
     * Reloads after any result, whatever the request or result code, so a cancelled filter screen
     * also triggers a fresh load.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.load()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both filter helpers return true, marking the item as handled, while other items fall
        // through to the base handling.
        return when (item.itemId) {
            R.id.itCategoriesFilter -> gotoSelectCategoriesFilter()
            R.id.itLocationFilter -> gotoSelectLocationFilter()
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * true.also starts the filter screen for a result and yields true for the menu and speed-dial
     * handlers.
     */
    private fun gotoSelectCategoriesFilter() = true.also {
        startActivityForResult(CategoryFilterActivity.getIntent(this), Constants.RequestCode.SELECT_CATEGORY)
    }


    private fun gotoSelectLocationFilter() = true.also {
        startActivityForResult(LocationFilterActivity.getIntent(this), Constants.RequestCode.SELECT_LOCATION)
    }
}
