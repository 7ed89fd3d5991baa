/*
 * Shows one Deal from the launching intent on a screen with a toolbar and a three-tab bottom bar:
 * the deal details, mySkill and otherSkill. The deal is read lazily from the extra that getIntent
 * writes. argLoad hands it to the presenter, and getTabsFragment uses it to build each tab's
 * fragment. initToolbar must run before any setTitle call, because titles go through the support
 * action bar that it installs.
 */
package com.alsavo.auction.view.menu.deals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragment
import kotlinx.android.synthetic.main.activity_deal.*

class DealActivity : BaseTabActivity(), DealActivityView {

    @InjectPresenter
    lateinit var presenter: DealActivityPresenter

    // Read from the intent on first access and then cached, so argLoad and every tab fragment
    // share one Deal instance; intent!! throws if no intent is set.
    private val argDeal by lazy { intent!!.getParcelableExtra<Deal>(ARG_DEAL) }

    override val layoutId: Int
        get() = R.layout.activity_deal

    override val fragmentContainerId: Int
        get() = R.id.flContainer

    override val menu: Menu
        get() = bottombar.menu

    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        initBottomBar()
        setTitle(getString(R.string.mi_deal))
    }

    override fun argLoad() {
        presenter.load(argDeal)
    }

    // Maps a bottom bar item id to a new fragment for that tab; any other id gives null.
    override fun getTabsFragment(tabId: Int): Fragment? {
        when (tabId) {
            R.id.itDealDetail -> return DealDetailFragment.newInstance(argDeal)
            R.id.itMySkill -> return ServiceDetailFragment.newInstance(argDeal.mySkill)
            R.id.itOtherSkill -> return ServiceDetailFragment.newInstance(argDeal.otherSkill)
        }
        return null
    }

    override fun onTabClickEvent(tabId: Int) {
        when (tabId) {
            R.id.itDealDetail -> setTitle(getString(R.string.mi_deal))
            R.id.itMySkill -> setTitle(getString(R.string.mi_deal))
            R.id.itOtherSkill -> setTitle(getString(R.string.mi_deal))
        }
    }

    fun showBottomBar() {
        bottombar.visibility = View.VISIBLE
    }

    fun hideBottombar() {
        bottombar.visibility = View.GONE
    }

    override fun initBottomBar() {
        hideBottombar()
        ThemeHelper.setBottomNavigationViewStyle(bottombar)
        bottombar.setOnNavigationItemSelectedListener { item ->
            selectTab(item.itemId)
            true
        }
        // Set after the listener is attached, so this first selection also reaches selectTab and
        // opens the details tab.
        bottombar.selectedItemId = R.id.itDealDetail
        showBottomBar()
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun setTitle(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onBackPressed() {
        // Leaves the activity only when previousFragment() returns true; otherwise the back press
        // is consumed here.
        if (previousFragment()) super.onBackPressed()
    }

    override fun showDeal(deal: Deal) {

    }

    companion object {
        const val ARG_DEAL = "ARG_DEAL"

        /**
         * Builds the intent whose ARG_DEAL extra argDeal later reads back.
         */
        fun getIntent(context: Context, deal: Deal) = Intent(context, DealActivity::class.java).also {
            it.putExtra(ARG_DEAL, deal)
        }
    }
}
