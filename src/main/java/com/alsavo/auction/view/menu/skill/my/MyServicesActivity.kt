/*
 * Shows the user's own skills in a list that can be narrowed to all, hidden or published entries
 * with a segmented button group. Each filter choice is stored and sent to the presenter, which
 * loads the list and calls back showSkills and the progress methods that drive the swipe-refresh
 * spinner. Pulling to refresh and returning from any started activity reload with the stored
 * filter. Tapping an item opens it, and the floating button and the add menu item both open skill
 * creation.
 */
package com.alsavo.auction.view.menu.skill.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.menu.skill.general.SkillFilter
import kotlinx.android.synthetic.main.activity_my_skill_list.*

class MyServicesActivity : BaseActivity(), MyServicesActivityView, BaseAdapter.OnItemClickListener<Skill> {

    companion object {

        const val TAG = "MyServicesActivity"

        fun getIntent(context: Context)
                = Intent(context, MyServicesActivity::class.java)
    }

    @InjectPresenter
    lateinit var presenter: MyServicesActivityPresenter

    override val layoutId = R.layout.activity_my_skill_list

    private val adapter by lazy {
        // The bound reference reads presenter when the adapter is first built, so lazy creation in
        // initRecyclerView must come after the presenter has been injected.
        MyServicesAdapter(this, presenter::getCategory)
    }

    private var filter = SkillFilter.all

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(findViewById(R.id.toolbar))
        initRecyclerView(findViewById(R.id.rvItems))
        // The button position comes from the enum ordinal, so the SkillFilter order must match the
        // positions 0, 1 and 2 mapped in the listener below.
        sbgFilter.position = filter.ordinal
        // This starts the first load of the list.
        setFilter(filter)
        sbgFilter.refreshDrawableState()

        ThemeHelper.setSwipeRefreshLayoutStyle(this, srlItems)
        srlItems.setOnRefreshListener { presenter.load(filter) }

        sbgFilter.setOnClickedButtonListener {
            when (it){
                0 -> setFilter(SkillFilter.all)
                1 -> setFilter(SkillFilter.hidden)
                2 -> setFilter(SkillFilter.published)
            }
        }
        setTitle(getString(R.string.tb_my_service))
        findViewById<TextView>(R.id.tvInfo)?.setText(R.string.tv_info_add_service)
        findViewById<FloatingActionButton>(R.id.fabMyServices)?.setOnClickListener {
            gotoCreateSkill()
        }
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun showSkills(list: List<Skill>) {
        // When the helper reports the list as handled, the adapter is not updated and keeps its
        // previous items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun showProgressDialog() {
        srlItems.isRefreshing = true
    }

    override fun hideProgressDialog() {
        srlItems.isRefreshing = false
    }

    private fun setFilter(filter: SkillFilter){
        this.filter = filter
        presenter.load(filter)
    }

    override fun onItemClick(item: Skill, position: Int) {
        super.onItemClick(item, position)
        gotoMySkill(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reloads with the current filter, whatever the request or result code.
        presenter.load(filter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId){
            R.id.itAddSkill -> {
                gotoCreateSkill()
                true
            }else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true
}
