package com.alsavo.auction.view.menu

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.R
import com.alsavo.auction.launch
import com.alsavo.auction.signIn
import com.alsavo.auction.view.menu.account.MyAccountFragment
import com.alsavo.auction.view.menu.deals.ExchangesFragment
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragment
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragment
import com.alsavo.auction.waitFor
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5: the main screen the launcher leads to, its tabs, the categories and the push token it sends. */
@RunWith(RobolectricTestRunner::class)
class MenuActivityTest : BackendTest() {

    @Test
    fun tabsShowTheirScreensUnderTheirTitles() {
        val screen = launch()
        val menu = screen.get()
        // without a session the app opens the sign-in over the main screen; signed in, the user is back on it
        assertEquals(ModuleSignInActivity::class.java.name, shadowOf(menu).peekNextStartedActivity().component!!.className)
        // The menu itself hosts the sign-in, as the app starts it from there.
        signIn(menu, Backend.signUp("Анна Петрова"))
        // Earlier starts are cleared, so the check below sees only what the resume starts.
        shadowOf(menu).clearNextStartedActivities()
        // Pausing and resuming makes the menu check the session again; signed in, it starts
        // nothing.
        screen.pause().resume()
        assertNull(shadowOf(menu).nextStartedActivity)

        // The account tab's fragment is the first shown.
        val account = menu.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(account is MyAccountFragment)
        assertEquals(menu.getString(R.string.mi_account), menu.supportActionBar!!.title)

        for ((tab, title, screen) in listOf(
                Triple(R.id.itMyDeals, R.string.mi_exchanges, ExchangesFragment::class.java),
                Triple(R.id.itMyDesires, R.string.mi_outgoing_offers, OutgoingOffersFragment::class.java),
                Triple(R.id.itProposals, R.string.mi_incoming_offers, IncomingOffersFragment::class.java))) {
            menu.findViewById<View>(tab).performClick()
            // The tab's fragment transaction is applied at once, so the lookup below sees the new
            // fragment.
            menu.supportFragmentManager.executePendingTransactions()
            assertEquals(menu.getString(title), menu.supportActionBar!!.title)
            assertTrue(screen.isInstance(menu.supportFragmentManager.findFragmentById(R.id.flContainer)))
        }

        // the account tab shows its own fragment again; Back on a tab's first screen leaves
        menu.findViewById<View>(R.id.itAccount).performClick()
        menu.supportFragmentManager.executePendingTransactions()
        // assertSame proves the account fragment is the same instance, not a new one.
        assertSame(account, menu.supportFragmentManager.findFragmentById(R.id.flContainer))
        assertEquals(menu.getString(R.string.mi_account), menu.supportActionBar!!.title)
        assertFalse(menu.isFinishing)
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun categoriesAreStoredAsTheFlatTreeKeepingTheCheckedOnes() {
        // The data manager from the first launch is kept and read after the second launch reloads
        // the categories.
        val data = launch().get().presenter.dataManager
        // The first load from the server has landed.
        waitFor { data.getCategories().isNotEmpty() }
        // the user checks one (the order is the server's business: 99 marks the row as old)
        data.saveCategories(listOf(data.getCategory(111)!!.apply { isChecked = true; order = 99 }))

        // A second launch loads the categories from the server again.
        launch()
        // Order 99 is replaced once the reload has been stored.
        waitFor { data.getCategory(111)!!.order != 99 }
        val list = data.getCategories().sortedBy { it.order }
        // The flat list follows the tree: 11 is followed by its children 111 and 112, and the top
        // categories 1 and 4 each start a run.
        assertEquals(listOf(1, 11, 111, 112, 13, 12, 4), list.take(7).map { it.id })
        assertEquals(listOf(1, 4, 3, 2), list.filter { it.isHeader }.map { it.id })
        // Levels count from 1 at the top: 1, then 11, then its two children.
        assertEquals(listOf(1, 2, 3, 3), list.take(4).map { it.level })
        // children take the colour and pictures of their top category
        assertEquals("#e64a19", data.getCategory(111)!!.color)
        assertEquals(data.getCategory(1)!!.backgroundPath, data.getCategory(12)!!.backgroundPath)
        // The checked state of 111 survives the reload, though its row was rewritten.
        assertEquals(listOf(111), data.getSelectedCategories())
    }

    @Test
    fun sendsThePushTokenToTheServer() {
        // The user signs in before launch, so the menu has a session from the start.
        signIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), Backend.signUp("Борис Орлов"))
        launch()
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        // Polls the server's record of the user until its fcm_token equals this device's token;
        // waitFor fails after about 5 s.
        waitFor {
            Backend.call("GET", "api/v1/users/me", AuthorizationManager.getInstance().token)
                    .use { it.body()!!.string() }.contains("\"fcm_token\":\"$token\"")
        }
    }
}
