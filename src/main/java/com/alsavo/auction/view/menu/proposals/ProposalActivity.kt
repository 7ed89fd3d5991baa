/*
 * Shows one offer on a tabbed screen and lets the user accept or reject it. The bottom bar
 * switches between two ServiceDetailFragment tabs built from the offer's acceptor and initiator
 * skills. The toolbar menu sends accept or cancel to ProposalActivityPresenter. The Offer comes in
 * as a parcelable extra set by getIntent and is passed to the presenter in argLoad, and both
 * presenter actions read it from there. Tab switching, back handling and fragment placement go
 * through BaseTabActivity, which uses the menu, selectedTabItemId and getTabsFragment overrides.
 */
package com.alsavo.auction.view.menu.proposals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragment
import kotlinx.android.synthetic.main.activity_desire.*

class ProposalActivity : BaseTabActivity(), ProposalActivityView {
    companion object {
        const val ARG_OFFER = "ARG_OFFER"
        /**
         * Use this to start the screen, because argOffer expects ARG_OFFER in the launch intent to
         * hold an Offer.
         */
        fun getIntent(context: Context, offer: Offer): Intent {
            val intent = Intent(context, ProposalActivity::class.java)
            intent.putExtra(ARG_OFFER, offer)
            return intent
        }
    }

    // This is lazy, so the intent is read only on first use, once the activity already has its
    // launch intent.
    private val argOffer by lazy { intent!!.getParcelableExtra<Offer>(ARG_OFFER) }

    @InjectPresenter
    lateinit var presenter: ProposalActivityPresenter
    override val layoutId = R.layout.activity_desire
    override val fragmentContainerId = R.id.flContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        initBottomBar()
        setTitle(getString(R.string.title_proposal))
    }

    override fun argLoad() {
        presenter.load(argOffer)
    }

    // Each call builds a new fragment for the matching skill, and any tab id other than the two
    // skill tabs gives null.
    override fun getTabsFragment(tabId: Int): Fragment? {
        return when (tabId) {
            R.id.itMySkill -> ServiceDetailFragment.newInstance(argOffer.acceptorSkill)
            R.id.itOtherSkill -> {
                ServiceDetailFragment.newInstance(argOffer.initiatorSkill)
            }
            else -> null
        }
    }

    // This only changes the title, so a tab id not matched here keeps the title that was shown
    // before.
    override fun onTabClickEvent(tabId: Int) {
        when (tabId) {
            R.id.itMySkill -> {
                setTitle(getString(R.string.mi_my_services))
            }
            R.id.itOtherSkill -> {
                setTitle(getString(R.string.mi_another_services))
            }
        }
    }

    fun showBottomBar() {
        bottombar.visibility = View.VISIBLE
    }

    fun hideBottombar() {
        bottombar.visibility = View.GONE
    }

    // The listener is attached before selectedItemId is assigned, so setting itMySkill sends the
    // first tab through selectTab just like a tap would. Returning true from the listener marks
    // the tapped item as selected.
    override fun initBottomBar() {
        hideBottombar()
        ThemeHelper.setBottomNavigationViewStyle(bottombar)
        bottombar.setOnNavigationItemSelectedListener { selectTab(it.itemId); true }
        bottombar.selectedItemId = R.id.itMySkill
        showBottomBar()
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }

    // Every title change also turns the up arrow back on, so the navigation click set in
    // initToolbar stays reachable.
    override fun setTitle(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    // The activity's default back handling runs only when previousFragment returns true.
    override fun onBackPressed() {
        if (previousFragment()) super.onBackPressed()
    }

    override val menu: Menu
        get() = bottombar.menu

    // Writing this selects a tab on the bottom bar, which runs the same listener as a user tap.
    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_proposal, menu)
        return true
    }

    // Accept and cancel go to the presenter, which shows progress and closes the screen on
    // success. Any other item falls through to the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itAccept -> {
                presenter.acceptProposal()
                true
            }
            R.id.itCancel -> {
                presenter.rejectProposal()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showOffer(offer: Offer) {

    }
}
