/*
 * Covers ivan's outgoing offer on the desires tab and on the DesireActivity it opens. setUp
 * creates the offer directly through the backend. The tests check the card, withdrawing the offer,
 * and withdrawing it after maria has already removed it. The offer screen is built from the intent
 * the tab started, and its result goes back through receiveResult so the tab reloads.
 */
package com.alsavo.auction.view.menu.desires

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

/** J25, J26: Ivan offered his skill for Maria's; he sees it on the "my desires" tab and withdraws it. */
@RunWith(RobolectricTestRunner::class)
class OutgoingOffersFragmentTest : BackendTest() {

    private lateinit var ivan: String
    private lateinit var maria: String
    /**
     * The offer's id from setUp, used when maria deletes the offer while its screen is open.
     */
    private var offer = 0

    @Before
    fun setUp() {
        ivan = Backend.signUp("Иван Петров")
        maria = Backend.signUp("Мария Смирнова")
        // Each user gets a new skill; the offer names maria's as acceptor and ivan's as initiator.
        val wanted = skillOf(tokenOf(maria), "Уроки английского", 211)
        val mine = skillOf(tokenOf(ivan), "Сантехник на час", 111)
        offer = Backend.call("POST", "api/v1/exchange_offers", tokenOf(ivan),
                "acceptor_skill_id", "$wanted", "initiator_skill_id", "$mine").json()["id"].asInt
    }

    @Test
    fun desiresTabShowsTheWantedServiceAndMySkill() {
        val menu = openMenu(ivan, R.id.itMyDesires)
        assertEquals(menu.getString(R.string.mi_outgoing_offers), menu.supportActionBar!!.title)

        // On an outgoing card, side 1 is the wanted service shown with its category, and side 2 is
        // ivan's own skill.
        val card = list(menu, 1).rows().single()
        assertEquals("Уроки английского", card.text(R.id.tvTitleSide1))
        assertEquals("Английский язык", card.text(R.id.tvCategory))
        assertEquals("Сантехник на час", card.text(R.id.tvTitleSide2))
    }

    @Test
    fun withdrawnOfferLeavesTheList() {
        val (menu, started, desire) = openOffer()
        // 220 is the request code left after keeping the low 16 bits, which hold the code the
        // fragment passed.
        assertEquals(220, started.requestCode and 0xffff)
        // The offer screen opens on ivan's own skill, and its other tab shows the wanted service.
        assertEquals("Сантехник на час", desire.text(R.id.tvTitle))
        desire.findViewById<View>(R.id.itOtherSkill).performClick()
        settle()
        assertEquals("Уроки английского", desire.text(R.id.tvTitle))

        desire.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.itCancel, 0)
        waitFor { desire.isFinishing }
        assertEquals(desire.getString(R.string.toast_offer_successfully_deleted), ShadowToast.getTextOfLatestToast())
        shadowOf(menu).receiveResult(started.intent, shadowOf(desire).resultCode, null)
        // With its only offer gone, the tab shows its empty view, whose text prompts a search for
        // services.
        waitFor { menu.findViewById<View>(R.id.clEmpty).visibility == View.VISIBLE }
        assertEquals(menu.getString(R.string.tv_info_search_services), menu.text(R.id.tvInfo))
    }

    @Test
    fun withdrawingAnOfferDeclinedMeanwhileOffersARetry() {
        val (_, _, desire) = openOffer()
        // maria deletes the offer first, so the withdrawal made from the screen finds nothing left
        // to delete.
        assertEquals(200, Backend.status("DELETE", "api/v1/exchange_offers/$offer", tokenOf(maria)))

        desire.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.itCancel, 0)
        // The failed withdrawal shows an alert with the data error message, and the screen stays
        // open so the user can try again.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(desire.getString(R.string.ad_failed_to_get_data),
                (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(desire.isFinishing)
    }

    /** Ivan's desires tab, its card tapped: the tab host, what it started, and the offer's screen. */
    private fun openOffer(): Triple<MenuActivity, ShadowActivity.IntentForResult, DesireActivity> {
        val menu = openMenu(ivan, R.id.itMyDesires)
        list(menu, 1).rows().single().performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        // The offer screen is built from the intent the tab started, so it receives the same
        // extras as in the app.
        val desire = Robolectric.buildActivity(DesireActivity::class.java, started.intent).setup().get()
        settle()
        return Triple(menu, started, desire)
    }
}
