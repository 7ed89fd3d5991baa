/*
 * Tests the deals tab and the deal screen with two users who are registered afresh for each test,
 * and a deal between them created directly through the backend API. setUp makes one deal. A test
 * may add another deal and change its sides' statuses by PUT before opening the tab as either
 * user. A finished DealActivity hands its result back to the tab through receiveResult, as the
 * system would, so the tab reloads.
 */
package com.alsavo.auction.view.menu.deals

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/** J30-J32: Maria accepted Ivan's offer; both follow the deal on the deals tab. */
@RunWith(RobolectricTestRunner::class)
class ExchangesFragmentTest : BackendTest() {

    /**
     * Sign-up results of the two users, passed to tokenOf and openMenu. maria is also compared
     * with the email field on the deal screen.
     */
    private lateinit var ivan: String
    private lateinit var maria: String

    @Before
    fun setUp() {
        ivan = Backend.signUp("Иван Петров")
        maria = Backend.signUp("Мария Смирнова")
        deal("Сантехник на час", 111, "Уроки английского", 211)
    }

    @Test
    fun dealsTabShowsBothSidesFilteredByProgress() {
        // A second deal gives the filter something to separate: the first deal stays untouched,
        // while both sides of this one are settled.
        val other = deal("Электрик", 112, "Уроки немецкого", 212)
        // Each user sets the status of the other side's skill. ivan marks maria's German lessons
        // completed, and maria marks ivan's electrician service canceled. With both sides settled
        // this deal moves to the third segment, while the first deal stays on the second.
        Backend.call("PUT", "api/v1/exchange_deals/$other", tokenOf(ivan), "other_skill_status", "completed").close()
        Backend.call("PUT", "api/v1/exchange_deals/$other", tokenOf(maria), "other_skill_status", "canceled").close()
        val menu = openMenu(ivan, R.id.itMyDeals)
        assertEquals(menu.getString(R.string.mi_exchanges), menu.supportActionBar!!.title)
        // Before any segment is tapped, both deals are listed.
        list(menu, 2)

        menu.findViewById<SegmentedButtonGroup>(R.id.sbgFilter).getChildAt(1).performClick()
        // Segment 1 leaves only the untouched deal. On ivan's card, side 1 is maria's service and
        // is still pending.
        val inProcess = list(menu, 1).rows().single()
        assertEquals("Уроки английского", inProcess.text(R.id.tvTitleSide1))
        assertEquals(menu.getString(R.string.tv_pending), inProcess.text(R.id.tvStatusSide1))

        menu.findViewById<SegmentedButtonGroup>(R.id.sbgFilter).getChildAt(2).performClick()
        // The segment tap reloads asynchronously. Waiting for the expected title keeps the test
        // from reading the previous segment's single row.
        waitFor { list(menu, 1).rows().single().text(R.id.tvTitleSide1) == "Уроки немецкого" }
        val done = list(menu, 1).rows().single()
        assertEquals("Немецкий язык", done.text(R.id.tvCategory))
        assertEquals(menu.getString(R.string.tv_completed), done.text(R.id.tvStatusSide1))
        // Completed and canceled statuses differ in text colour as well as text, and both colours
        // are checked against the app's colour resources.
        assertEquals(ContextCompat.getColor(menu, R.color.colorCompleted),
                done.findViewById<TextView>(R.id.tvStatusSide1).currentTextColor)
        assertEquals("Электрик", done.text(R.id.tvTitleSide2))
        assertEquals(menu.getString(R.string.tv_canceled), done.text(R.id.tvStatusSide2))
        assertEquals(ContextCompat.getColor(menu, R.color.colorCanceled),
                done.findViewById<TextView>(R.id.tvStatusSide2).currentTextColor)
    }

    @Test
    fun dealScreenShowsTheOtherUserAndBothServices() {
        val deal = openDeal(openMenu(ivan, R.id.itMyDeals)).second
        // The expected phone comes from maria's own profile on the backend, not from a fixed
        // value.
        val phone = Backend.call("GET", "api/v1/users/me", tokenOf(maria)).json()["phone"].asString
        // The contact fields show the other user: her name, the value sign-up returned, and that
        // phone.
        assertEquals(listOf("Мария Смирнова", maria, phone), listOf(R.id.tvName, R.id.tvEmail, R.id.tvPhone).map { deal.text(it) })
        assertEquals(deal.getString(R.string.tv_my_service_is_not_provided_yet), deal.text(R.id.tvDetailSide1))
        assertEquals(deal.getString(R.string.tv_counterparty_service_is_not_provided_yet), deal.text(R.id.tvDetailSide2))

        // The two tabs of the deal screen show ivan's own service first and then maria's. settle
        // lets each tab's content load before its title is read.
        deal.findViewById<View>(R.id.itMySkill).performClick()
        settle()
        assertEquals("Сантехник на час", deal.text(R.id.tvTitle))
        deal.findViewById<View>(R.id.itOtherSkill).performClick()
        settle()
        assertEquals("Уроки английского", deal.text(R.id.tvTitle))
    }

    @Test
    fun confirmedServiceShowsForTheOtherUserAsTheirOwn() {
        val menu = openMenu(ivan, R.id.itMyDeals)
        val (started, deal) = openDeal(menu)
        // When ivan accepts, he confirms the other side's service, maria's English lessons, which
        // is side 1 on his card.
        deal.findViewById<View>(R.id.btnAccept).performClick()
        waitFor { deal.isFinishing }
        assertEquals(deal.getString(R.string.toast_deal_has_been_successfully_updated), ShadowToast.getTextOfLatestToast())
        // Returning the deal screen's result to the tab makes it reload. The wait then looks for
        // side 1 showing completed.
        shadowOf(menu).receiveResult(started.intent, shadowOf(deal).resultCode, null)
        waitFor { list(menu, 1).rows().single().text(R.id.tvStatusSide1) == menu.getString(R.string.tv_completed) }

        // with the other side no longer accepted, its buttons are gone
        assertEquals(View.GONE, openDeal(menu).second.findViewById<View>(R.id.btnAccept).visibility)

        // On maria's tab the same deal appears mirrored: her own service is side 2 and is now
        // completed, while ivan's is side 1 and still pending.
        val card = list(openMenu(maria, R.id.itMyDeals), 1).rows().single()
        assertEquals(menu.getString(R.string.tv_completed), card.text(R.id.tvStatusSide2))
        assertEquals(menu.getString(R.string.tv_pending), card.text(R.id.tvStatusSide1))
    }

    /** Ivan offers a new skill of his for a new one of Maria's, and she accepts; the deal's id. */
    private fun deal(his: String, hisCategory: Int, hers: String, herCategory: Int): Int {
        // ivan's offer names maria's new skill as acceptor and his own new skill as initiator.
        // maria then creates the deal from that offer's id with her own token.
        val offer = Backend.call("POST", "api/v1/exchange_offers", tokenOf(ivan),
                "acceptor_skill_id", "${skillOf(tokenOf(maria), hers, herCategory)}",
                "initiator_skill_id", "${skillOf(tokenOf(ivan), his, hisCategory)}").json()["id"].asInt
        return Backend.call("POST", "api/v1/exchange_deals", tokenOf(maria), "exchange_offer_id", "$offer").json()["id"].asInt
    }

    /** Taps the only deal card: what it started and the deal's screen on its detail tab. */
    private fun openDeal(menu: MenuActivity): Pair<ShadowActivity.IntentForResult, DealActivity> {
        list(menu, 1).rows().single().performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        // Only the low 16 bits carry the code the tab's fragment passed; the support library
        // stores the fragment index above them.
        assertEquals(224, started.requestCode and 0xffff)
        // The deal screen is built from the exact intent the tab started, so it gets the same
        // extras the app passed.
        val deal = Robolectric.buildActivity(DealActivity::class.java, started.intent).setup().get()
        settle()
        return Pair(started, deal)
    }
}
