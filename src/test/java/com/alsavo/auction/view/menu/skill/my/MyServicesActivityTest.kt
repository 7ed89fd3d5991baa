/*
 * Drives the "my services" list and detail screens under Robolectric against the server that
 * BackendTest runs in this JVM. Each test signs a new user up and in, creates skills with direct
 * HTTP calls, then reaches the screens by tapping through the menu as a user would and reads the
 * results back from the views. The list's segmented filter is checked as all, hidden, published by
 * the titles each tap must leave. The helpers titles, status and markers pull state out of view
 * trees or a private field, and waitFor polls until the asynchronous loads land.
 */
package com.alsavo.auction.view.menu.skill.my

import android.app.Activity
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.signIn
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragment
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivity
import com.alsavo.auction.view.menu.MenuActivity
import com.alsavo.auction.waitFor
import com.alsavo.auth.AuthorizationManager
import com.google.android.gms.maps.model.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J21-J23: my services, opened from My account -> "My skills", with a user signed up at the stub server. */
@RunWith(RobolectricTestRunner::class)
class MyServicesActivityTest : BackendTest() {

    /**
     * A getter, not a stored value, so each call uses the token the AuthorizationManager holds
     * after the latest sign-in.
     */
    private val token get() = AuthorizationManager.getInstance().token

    @Test
    fun listsMySkillsNewestFirstAndFiltersThem() {
        // Signing in with the returned email on a throwaway host activity makes the token, and so
        // the screens and the direct calls below, act as this user.
        val email = Backend.signUp("Анна")
        signIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), email)
        // The hidden skill is posted first, so a published-on-top order can only come from sorting
        // newest first, not from insertion order.
        postSkill("Уроки английского", hidden = 1)
        Thread.sleep(1100) // the server's times are whole seconds
        postSkill("Сборка шкафов", hidden = 0)

        val screen = openMyServices()
        // Under the default segment both skills show, the one posted second on top.
        waitFor { titles(screen) == listOf("Сборка шкафов", "Уроки английского") }

        // Segment 1 must keep only the skill posted with hidden=1, segment 2 only the one with
        // hidden=0, and segment 0 brings both back.
        clickSegment(screen, 1)
        waitFor { titles(screen) == listOf("Уроки английского") }
        clickSegment(screen, 2)
        waitFor { titles(screen) == listOf("Сборка шкафов") }
        clickSegment(screen, 0)
        waitFor { titles(screen).size == 2 }
    }

    @Test
    fun showsOneOfMySkillsWithItsPlaceAndHidesThenPublishesIt() {
        val email = Backend.signUp("Борис")
        signIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), email)
        val id = postSkill("Сборка шкафов", hidden = 0)
        // The location is added with its own POST once the skill exists; its latitude and
        // longitude are what the map marker is checked against below.
        Backend.call("POST", "api/v1/skills/$id/locations", token, "title", "Дом", "address", "Тверская, 1",
                "latitude", "55.76", "longitude", "37.61", "distance", "3000.0").use { assertEquals(200, it.code()) }
        val list = openMyServices()
        waitFor { titles(list).size == 1 }

        // A var because the detail screen is opened a second time after the hide round trip.
        var detail = openDetail(list)
        assertEquals("Сборка шкафов", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Описание", detail.findViewById<TextView>(R.id.tvDetail).text.toString())
        assertEquals(detail.getString(R.string.tv_public), detail.findViewById<TextView>(R.id.tvStatus).text.toString())
        // The detail content sits in a ServiceDetailFragment inside flContainer; its markers
        // arrive asynchronously, hence the wait.
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.flContainer) as ServiceDetailFragment
        waitFor { markers(fragment).size == 1 }
        // The 1e-6 tolerance absorbs the text-to-double conversion of the posted coordinates.
        assertEquals(55.76, markers(fragment)[0].position.latitude, 1e-6)
        assertEquals(37.61, markers(fragment)[0].position.longitude, 1e-6)
        // the screen re-created (turned) keeps its one detail, not a second one over it
        val turned = Robolectric.buildActivity(MyServiceDetailActivity::class.java, detail.intent).setup().recreate()
        // The copy is built from the same intent, and recreate() rebuilds it from saved state;
        // counting fragments catches a second one added over the restored one.
        assertEquals(1, turned.get().supportFragmentManager.fragments.count { it is ServiceDetailFragment })
        // The recreated copy is torn down so that only detail, which the rest of the test keeps
        // using, stays alive.
        turned.pause().stop().destroy()

        // hide it: the menu offers "hide" only; PUT hidden=1, toast, the screen closes, the list reloads
        choose(detail, R.id.itHideMySkill, R.id.itPublishMySkill)
        // The detail screen finishes once the hide request succeeds; only after that is the toast
        // checked.
        waitFor { detail.isFinishing }
        assertEquals(detail.getString(R.string.toast_service_hidden_successfully), ShadowToast.getTextOfLatestToast())
        // Robolectric does not pass results between separately built activities, so the result the
        // list gets on return is handed to it here; the reload must follow even though the result
        // is RESULT_CANCELED.
        shadowOf(list).receiveResult(detail.intent, Activity.RESULT_CANCELED, null)
        // The first card's status turns to the hidden text once the reloaded list is shown.
        waitFor { status(list) == list.getString(R.string.tv_hidden) }
        clickSegment(list, 2)
        waitFor { shown(list, R.id.clEmpty) } // none published now
        clickSegment(list, 1)
        waitFor { shown(list, R.id.rvItems) }
        assertEquals(listOf("Сборка шкафов"), titles(list))

        // and publish it again
        detail = openDetail(list)
        // The item roles are swapped now: publish must be visible and hide invisible.
        choose(detail, R.id.itPublishMySkill, R.id.itHideMySkill)
        waitFor { detail.isFinishing }
        assertEquals(detail.getString(R.string.toast_service_published_successfully), ShadowToast.getTextOfLatestToast())
        shadowOf(list).receiveResult(detail.intent, Activity.RESULT_CANCELED, null)
        waitFor { shown(list, R.id.clEmpty) } // none hidden now
        clickSegment(list, 2)
        waitFor { shown(list, R.id.rvItems) }
        assertEquals(listOf("Сборка шкафов"), titles(list))
        // The status is read from the one card left under the published segment.
        assertEquals(list.getString(R.string.tv_public), status(list))
    }

    /** A tap on the first card opens it as the app does. */
    private fun openDetail(list: MyServicesActivity): MyServiceDetailActivity {
        // Taking child 0 needs the RecyclerView to have been laid out, which the earlier titles
        // calls inside waitFor have done.
        list.findViewById<RecyclerView>(R.id.rvItems).getChildAt(0).performClick()
        // nextStartedActivity pops the intent the tap started, so the detail screen is built with
        // the app's own extras.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(MyServiceDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MyServiceDetailActivity::class.java, intent).setup().get()
    }

    /** Chooses a toolbar item that the menu shows while it hides the other one. */
    private fun choose(screen: MyServiceDetailActivity, shown: Int, hidden: Int) {
        // Idling the main looper first lets the toolbar menu be built and its visibility set
        // before it is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(shown).isVisible)
        assertFalse(menu.findItem(hidden).isVisible)
        // Runs the item's action as a tap would, with no flags.
        menu.performIdentifierAction(shown, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun markers(fragment: ServiceDetailFragment) = BaseMapFragment::class.java.getDeclaredField("markers")
            .apply { isAccessible = true }.get(fragment) as List<Marker>

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE read as not shown.
     */
    private fun shown(list: MyServicesActivity, id: Int) = list.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Reads the first card only, which is enough because these tests show one skill at a time when
     * checking status.
     */
    private fun status(list: MyServicesActivity) =
            list.findViewById<RecyclerView>(R.id.rvItems).getChildAt(0).findViewById<TextView>(R.id.tvStatus).text.toString()

    /** My account -> "My skills", as the app opens it. */
    private fun openMyServices(): MyServicesActivity {
        // A fresh menu each time; its btnMySkills button must start MyServicesActivity, or the
        // assertion below fails.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.btnMySkills).performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(MyServicesActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MyServicesActivity::class.java, intent).setup().get()
    }

    /** A skill of the signed-in user at the server; its id. */
    private fun postSkill(title: String, hidden: Int): Int = Backend.call("POST", "api/v1/skills", token,
            "category_id", "12", "title", title, "description", "Описание", "location_type", "0",
            "hidden", "$hidden").use {
        // The server answers the new skill as JSON with its id; use closes the response after the
        // body is read.
        assertEquals(200, it.code())
        JSONObject(it.body()!!.string()).getInt("id")
    }

    /**
     * position is the child index inside sbgFilter: 0 all, 1 hidden, 2 published in these tests.
     */
    private fun clickSegment(screen: MyServicesActivity, position: Int) =
            (screen.findViewById<ViewGroup>(R.id.sbgFilter)).getChildAt(position).performClick()

    /** The titles of the cards the list shows. */
    private fun titles(screen: MyServicesActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rvItems)
        // RecyclerView creates no children until it is laid out, so without this childCount stays
        // 0; measure(0, 0) passes unspecified specs, then the 1000x5000 box is tall enough to bind
        // the few cards these tests create.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // Children are read in layout order, which is the order the adapter shows them.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitleSide1).text.toString() }
    }
}
