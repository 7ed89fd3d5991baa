/*
 * Tests maria's proposals tab and ProposalActivity, which show offers ivan makes for her single
 * skill. Each offer is created directly through the backend with offer(). The tests accept one
 * offer, decline one, decline all loaded offers, and accept one that ivan has already withdrawn.
 * pick() closes the proposal screen and hands its result back with receiveResult. declineAll()
 * answers the tab's confirmation dialog, and the toast it then waits for shows the server round
 * trip has finished.
 */
package com.alsavo.auction.view.menu.proposals

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.R
import com.alsavo.auction.json
import com.alsavo.auction.list
import com.alsavo.auction.openMenu
import com.alsavo.auction.rows
import com.alsavo.auction.settle
import com.alsavo.auction.skillOf
import com.alsavo.auction.text
import com.alsavo.auction.tokenOf
import com.alsavo.auction.view.menu.MenuActivity
import com.alsavo.auction.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J27-J29: Ivan offered his skill for Maria's; she sees it on the proposals tab, accepts or declines. */
@RunWith(RobolectricTestRunner::class)
class IncomingOffersFragmentTest : BackendTest() {

    private lateinit var ivan: String
    private lateinit var maria: String
    /**
     * hers is maria's skill and the acceptor of every offer made by offer(). first is the id of
     * the offer created in setUp.
     */
    private var hers = 0
    private var first = 0

    @Before
    fun setUp() {
        ivan = Backend.signUp("Иван Петров")
        maria = Backend.signUp("Мария Смирнова")
        hers = skillOf(tokenOf(maria), "Уроки английского", 211)
        first = offer("Сантехник на час", 111)
    }

    @Test
    fun proposalsTabShowsWhatIsOfferedForMySkill() {
        val menu = openMenu(maria, R.id.itProposals)
        assertEquals(menu.getString(R.string.mi_incoming_offers), menu.supportActionBar!!.title)

        // Side 1 is the offered skill with that skill's category, side 2 is maria's own skill, and
        // tvProcess holds a fixed label.
        val card = list(menu, 1).rows().single()
        assertEquals("Сантехник на час", card.text(R.id.tvTitleSide1))
        assertEquals("Сантехника", card.text(R.id.tvCategory))
        assertEquals("Уроки английского", card.text(R.id.tvTitleSide2))
        assertEquals(menu.getString(R.string.tv_offer_in_exchange2), card.text(R.id.tvProcess))
    }

    @Test
    fun acceptedOfferBecomesADealForBoth() {
        val menu = openMenu(maria, R.id.itProposals)
        val opened = openCard(menu)
        // The proposal screen opens on maria's own skill.
        assertEquals("Уроки английского", opened.second.text(R.id.tvTitle))
        pick(menu, opened, R.id.itAccept, R.string.toast_offer_successfully_accepted)

        // Once accepted, the offer leaves the proposals tab and a deal appears on both users'
        // deals tabs. Each user sees the other's service as side 1.
        menu.findViewById<View>(R.id.itMyDeals).performClick()
        assertEquals("Сантехник на час", list(menu, 1).rows().single().text(R.id.tvTitleSide1))
        assertEquals("Уроки английского", list(openMenu(ivan, R.id.itMyDeals), 1).rows().single().text(R.id.tvTitleSide1))
    }

    @Test
    fun declinedOfferLeavesBothSides() {
        val menu = openMenu(maria, R.id.itProposals)
        pick(menu, openCard(menu), R.id.itCancel, R.string.toast_offer_successfully_deleted)
        // Declining also removes the offer from ivan's side: his initiator offers come back as an
        // empty JSON array.
        assertEquals(0, Backend.call("GET", "api/v1/users/me/exchange_offers/initiator", tokenOf(ivan)).use {
            com.google.gson.JsonParser().parse(it.body()!!.string()).asJsonArray.size()
        })
    }

    @Test
    fun declineAllDeclinesTheLoadedOffersAndWithNothingLoadedOnlyReloads() {
        // Together with setUp's offer, two offers are loaded before decline-all is used.
        offer("Электрик", 112)
        val menu = openMenu(maria, R.id.itProposals)
        list(menu, 2)
        declineAll(menu)
        waitFor { menu.findViewById<View>(R.id.clEmpty).visibility == View.VISIBLE }

        // an offer made after the list was loaded is not declined
        offer("Сборка шкафа", 13)
        // The toast from the first decline-all is cleared, so the wait in declineAll can only be
        // satisfied by a new toast.
        ShadowToast.reset()
        declineAll(menu)
        // The offer made after loading survives the second decline-all, and the reload shows it as
        // the only row.
        assertEquals("Сборка шкафа", list(menu, 1).rows().single().text(R.id.tvTitleSide1))
    }

    @Test
    fun acceptingAnOfferWithdrawnMeanwhileOffersARetry() {
        val proposal = openCard(openMenu(maria, R.id.itProposals)).second
        // ivan withdraws the offer first, so accepting it finds no offer.
        assertEquals(200, Backend.status("DELETE", "api/v1/exchange_offers/$first", tokenOf(ivan)))

        proposal.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.itAccept, 0)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(proposal.getString(R.string.ad_failed_to_get_data),
                (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(proposal.isFinishing)
        // the screen re-created (turned) is not shown the alert, nor any message, again
        val alerts = { ShadowDialog.getShownDialogs().count { it is AlertDialog } }
        val shown = alerts()
        proposal.recreate()
        settle()
        assertEquals(shown, alerts())
    }

    /** Ivan offers a new skill of his for Maria's; the offer's id. */
    private fun offer(title: String, category: Int): Int = Backend.call("POST", "api/v1/exchange_offers", tokenOf(ivan),
            "acceptor_skill_id", "$hers", "initiator_skill_id", "${skillOf(tokenOf(ivan), title, category)}").json()["id"].asInt

    /** The tab's button, "yes" in its dialog; its toast. */
    private fun declineAll(menu: MenuActivity) {
        menu.findViewById<View>(R.id.fabIncomingOffers).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation message is checked before the positive button is pressed. Without that
        // press, nothing is declined.
        assertEquals(menu.getString(R.string.ad_confirm_cancell_all), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == menu.getString(R.string.toast_offers_deleted_successfully) }
    }

    /** Taps the only card: what it started and the offer's screen. */
    private fun openCard(menu: MenuActivity): Pair<ShadowActivity.IntentForResult, ProposalActivity> {
        list(menu, 1).rows().single().performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        // 221 is the request code left after masking off the fragment index that the support
        // library puts in the upper 16 bits.
        assertEquals(221, started.requestCode and 0xffff)
        // The proposal screen is built from the intent the tab started, and settle lets its data
        // load before the caller reads it.
        val proposal = Robolectric.buildActivity(ProposalActivity::class.java, started.intent).setup().get()
        settle()
        return Pair(started, proposal)
    }

    /** Picks the toolbar action: the screen closes with its toast, the result comes back and the list reloads empty. */
    private fun pick(menu: MenuActivity, opened: Pair<ShadowActivity.IntentForResult, ProposalActivity>, action: Int, toast: Int) {
        val (started, proposal) = opened
        proposal.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(action, 0)
        waitFor { proposal.isFinishing }
        assertEquals(proposal.getString(toast), ShadowToast.getTextOfLatestToast())
        shadowOf(menu).receiveResult(started.intent, shadowOf(proposal).resultCode, null)
        waitFor { menu.findViewById<View>(R.id.clEmpty).visibility == View.VISIBLE }
    }
}
