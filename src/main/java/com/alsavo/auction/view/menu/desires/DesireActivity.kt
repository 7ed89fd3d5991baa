/*
 * Hosts the screen for one Offer handed in through the Intent. The offer is read from the extras
 * and cached. It goes to the presenter in argLoad, and its initiator and acceptor skills become
 * the two bottom-bar tabs. Tab handling is shared with the base class through the overridden menu,
 * selectedTabItemId and getTabsFragment members. The bottom-bar listener forwards taps to
 * selectTab. The toolbar carries a cancel item that asks the presenter to reject the offer. The up
 * arrow closes the activity outright, while system back goes through previousFragment first.
 */
package com.alsavo.auction.view.menu.desires

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.design.widget.BottomNavigationView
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
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import kotlinx.android.synthetic.main.activity_desire.*

class DesireActivity : BaseTabActivity(), DesireActivityView {

    /**
     * Static data and methods
     */
    companion object {
        /**
         * getIntent writes the offer under this key and argOffer reads it back, so both sides must
         * keep using the same constant.
         */
        const val ARG_OFFER = "ARG_OFFER"

        /**
         * Builds the only launch intent this class reads from, because argOffer expects the offer
         * as a Parcelable extra under ARG_OFFER.
         */
        fun getIntent(context: Context, offer: Offer): Intent {
            val intent = Intent(context, DesireActivity::class.java)
            intent.putExtra(ARG_OFFER, offer)
            return intent
        }
    }


    /**
     * Properties
     */
    @InjectPresenter
    lateinit var presenter: DesireActivityPresenter

    // Layout and container ids are supplied to the base class through these overrides rather than
    // set here.
    override val layoutId = R.layout.activity_desire

    override val fragmentContainerId = R.id.flContainer

    // Reads the intent on first access only, then serves the cached offer to argLoad and to every
    // later tab fragment.
    private val argOffer by lazy {
        intent!!.getParcelableExtra<Offer>(ARG_OFFER)
    }

    // Both members delegate to the bottom bar, so the base class's tab logic reads and changes the
    // bottom bar's own menu and selection.
    override val menu: Menu
        get() = bottombar.menu

    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }

    /**
     * @see BaseActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the synthetic toolbar and bottombar references used below are resolved
        // only after the base class has set up the activity.
        super.onCreate(savedInstanceState)

        // init start data
        initToolbar(toolbar)
        initBottomBar()
        setTitle(getString(R.string.title_desire))
    }

    /**
     * @see BaseTabActivity.argLoad
     */
    override fun argLoad() {
        // Hands the cached offer to the presenter, which keeps it for rejectProposal and echoes it
        // back through showOffer.
        presenter.load(argOffer)
    }

    /**
     * @see BaseTabActivity.initToolbar
     */
    override fun initToolbar(toolbar: Toolbar) {
        // set custom toolbar
        setSupportActionBar(toolbar)

        // The up arrow finishes the whole activity, unlike onBackPressed, which lets
        // previousFragment decide first.
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * @see BaseTabActivity.setTitle
     */
    override fun setTitle(title: String) {
        // Does nothing when no action bar exists, so initToolbar must have called
        // setSupportActionBar before any title is set.
        supportActionBar?.let {
            it.title = title
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * @see BaseTabActivity.onBackPressed
     */
    override fun onBackPressed() {
        // The default back behaviour runs only when previousFragment() returns true, otherwise the
        // activity stays open.
        if (previousFragment()) {
            super.onBackPressed()
        }
    }

    /**
     * @see BaseTabActivity.onCreateOptionsMenu
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Supplies the toolbar menu that contains the itCancel action handled below.
        menuInflater.inflate(R.menu.toolbar_desire, menu)
        return true
    }

    /**
     * @see BaseTabActivity.onOptionsItemSelected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only itCancel is handled here: it starts the rejection request, and every other item
        // falls through to the superclass.
        return if (item.itemId == R.id.itCancel) {
            presenter.rejectProposal()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * @see BaseTabActivity.initBottomBar
     */
    override fun initBottomBar() {
        // The bar stays hidden while its style, listener and first selection are applied, and is
        // shown once setup is done.
        hideBottombar()

        // set custom style for bottombar
        ThemeHelper.setBottomNavigationViewStyle(bottombar)

        // Returning true marks the tapped item as selected in the bar.
        bottombar.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item ->
            selectTab(item.itemId)
            true
        })

        // Setting selectedItemId on a BottomNavigationView goes through the listener above, so the
        // screen opens on the initiator's skill tab.
        bottombar.selectedItemId = R.id.itMySkill

        showBottomBar()
    }

    fun showBottomBar() {
        bottombar.visibility = View.VISIBLE
    }

    fun hideBottombar() {
        bottombar.visibility = View.GONE
    }

    /**
     * @see BaseTabActivity.onTabClickEvent
     */
    override fun onTabClickEvent(tabId: Int) {
        // Ids other than the two tabs leave the current title unchanged.
        when (tabId) {
            R.id.itMySkill -> setTitle(getString(R.string.mi_my_services))
            R.id.itOtherSkill -> setTitle(getString(R.string.mi_another_services))
        }
    }

    /**
     * @see BaseTabActivity.getTabsFragment
     */
    override fun getTabsFragment(@IdRes tabId: Int): Fragment? {
        // itMySkill maps to the offer's initiatorSkill and itOtherSkill to its acceptorSkill. Any
        // other id yields null, so no fragment is built.
        return when (tabId) {
            R.id.itMySkill -> ServiceDetailFragment.newInstance(argOffer.initiatorSkill)
            R.id.itOtherSkill -> ServiceDetailFragment.newInstance(argOffer.acceptorSkill)
            else -> {
                null
            }
        }
    }

    /**
     * @see DesireActivityView.showOffer
     */
    override fun showOffer(offer: Offer) {
    }
}
