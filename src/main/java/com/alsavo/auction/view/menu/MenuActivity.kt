/*
 * Shows the signed-in menu as a bottom bar of four tabs, giving BaseTabActivity its layout,
 * fragment container, bar selection and menu, plus the fragment and title for each tab id.
 * onCreate sets up the toolbar and the bar, then fetches the Firebase instance token and hands it
 * to the injected presenter. Every onResume has that presenter check authorization.
 */
package com.alsavo.auction.view.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.Menu
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.menu.account.MyAccountFragment
import com.alsavo.auction.view.menu.deals.ExchangesFragment
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragment
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragment
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.android.synthetic.main.activity_menu.*
import timber.log.Timber

class MenuActivity : BaseTabActivity(), MenuActivityView {

    override val layoutId: Int = R.layout.activity_menu
    override val fragmentContainerId: Int = R.id.flContainer
    /**
     * Backed by the bottom bar, so setting it acts like a tap and runs the listener set in
     * initBottomBar.
     */
    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }
    override val menu: Menu
        get() = bottombar.menu

    @InjectPresenter
    lateinit var presenter: MenuActivityPresenter

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, MenuActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        initBottomBar()

        syncFirebaseToken()
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        // Runs after the base setup so the Up arrow stays hidden.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        presenter.checkAuthorization()
    }


    /*
    * Navigation BottomBar
    * */

    override fun initBottomBar() {
        // Returning true lets the bar mark the tapped item as selected.
        bottombar.setOnNavigationItemSelectedListener {
            selectTab(it.itemId)
            true
        }
        // Must follow the listener so that this first selection also opens the account tab through
        // selectTab.
        bottombar.selectedItemId = R.id.itAccount
        ThemeHelper.setBottomNavigationViewStyle(bottombar)
    }

    /**
     * Any unknown id falls back to the account tab, and each call builds a new fragment.
     */
    override fun getTabsFragment(tabId: Int): Fragment? {
        return when (tabId) {
            R.id.itMyDeals -> ExchangesFragment.newInstance()
            R.id.itMyDesires -> OutgoingOffersFragment.newInstance()
            R.id.itProposals -> IncomingOffersFragment.newInstance()
            else -> MyAccountFragment.newInstance()
        }
    }

    override fun onTabClickEvent(tabId: Int) {
        // Every branch hides the FAB; an id outside the four tabs leaves the title empty.
        var title = when (tabId) {
            R.id.itAccount -> {
                hideFab()
                getString(R.string.mi_account)
            }
            R.id.itMyDeals -> {
                hideFab()
                getString(R.string.mi_exchanges)
            }
            R.id.itMyDesires -> {
                hideFab()
                getString(R.string.mi_outgoing_offers)
            }
            R.id.itProposals -> {
                hideFab()
                getString(R.string.mi_incoming_offers)
            }
            else -> {
                hideFab()
                ""
            }
        }
        supportActionBar?.title = title
    }

    private fun showFab() {
        ThemeHelper.showFab(fabAdd)
    }

    private fun hideFab() {
        ThemeHelper.hideFab(fabAdd)
    }

    override fun onBackPressed() {
        // The default back handling runs only when previousFragment() returns true; otherwise the
        // press ends here.
        if (previousFragment()) super.onBackPressed()
    }

    fun syncFirebaseToken() {
        // The token arrives asynchronously; a failure is only logged and nothing is sent.
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener {
                Timber.i("getFirebaseToken")
                presenter.syncFirebaseToken(token = it.token)
            }
            .addOnFailureListener {
                Timber.e(it)
            }
    }
}
