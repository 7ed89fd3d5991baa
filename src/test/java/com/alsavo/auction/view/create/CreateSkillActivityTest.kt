package com.alsavo.auction.view.create

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.R
import com.alsavo.auction.settle
import com.alsavo.auction.signIn
import com.alsavo.auction.view.filters.select.SelectCategoryActivity
import com.alsavo.auction.view.menu.MenuActivity
import com.alsavo.auction.view.menu.skill.my.MyServicesActivity
import com.alsavo.auction.waitFor
import com.alsavo.auth.AuthorizationManager
import com.warkiz.widget.IndicatorSeekBar
import com.werb.pickphotoview.util.PickConfig
import java.io.File
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J24: create a skill, opened from My services' add button, with a user signed up at the stub server. */
@RunWith(RobolectricTestRunner::class)
class CreateSkillActivityTest : BackendTest() {

    /**
     * PNG is written into the files that pickPhotos answers as the user's chosen photos.
     */
    companion object {
        /** A 1x1 PNG. */
        private val PNG = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    }

    /**
     * A getter, so it reads the token of whichever user signed in last.
     */
    private val token get() = AuthorizationManager.getInstance().token

    @Test
    fun createsASkillWithTwoPhotosCategoryAndPlace() {
        val (list, screen) = openCreateSkill("Вера")
        pickCategory(screen, header = "Дом и ремонт", item = "Уборка")
        screen.findViewById<EditText>(R.id.tietName).setText("Генеральная уборка")
        screen.findViewById<EditText>(R.id.tietDescription).setText("Окна, полы, кухня")
        addPlace(screen, "Дом")
        // Tapping the first place row selects it, which shows its radius bar for tapRadius.
        rows(screen, R.id.rvLocationFilter)[0].performClick()
        tapRadius(rows(screen, R.id.rvLocationFilter)[0].findViewById(R.id.sbRadius), km = 5)
        val photos = pickPhotos(screen, "one.png", "two.png")
        assertEquals(3, rows(screen, R.id.rvImages).size) // two previews and the add cell

        screen.findViewById<View>(R.id.btnSave).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The user is new and has just saved one skill, so index 0 is that skill.
        val skill = mySkills(token).getJSONObject(0)
        assertEquals("Генеральная уборка", skill.getString("title"))
        // 12 is the id the stub server gives the item "Уборка".
        assertEquals(12, skill.getInt("category_id"))
        assertEquals(0, skill.getInt("location_type"))
        val place = skill.getJSONArray("locations").getJSONObject(0)
        assertEquals("Дом", place.getString("title"))
        // The 5 km tapped on the radius bar is stored as 5000, in metres.
        assertEquals(5000, place.getInt("distance"))
        val files = skill.getJSONArray("files")
        assertEquals(listOf("one.png", "two.png"), (0 until files.length()).map { files.getJSONObject(it).getString("original_name") })
        // The stored file is served under files/ by the last segment of its path, and its bytes
        // must equal the first picked file's bytes.
        Backend.call("GET", "files/" + files.getJSONObject(0).getString("path").substringAfterLast("/"), null).use {
            assertEquals(photos[0].readBytes().toList(), it.body()!!.bytes().toList())
        }

        // back in my list, and found by another user near the place
        shadowOf(list).receiveResult(screen.intent, Activity.RESULT_OK, null)
        // Handing back RESULT_OK makes My services reload its list.
        waitFor { titles(list) == listOf("Генеральная уборка") }
        // The card of this skill, which has photos, shows its clImages view.
        assertEquals(View.VISIBLE, rows(list, R.id.rvItems)[0].findViewById<View>(R.id.clImages).visibility)
        val other = Backend.signUp("Глеб")
        // The second user logs in directly through the API, and the header is built as the app
        // sends it.
        val otherToken = Backend.call("POST", "api/v1/auth/login", null, "login", other, "password", Backend.PASSWORD)
                .use { "Bearer " + JSONObject(it.body()!!.string()).getString("access_token") }
        // Searches as that user in category 12, place type 0, at the place's own coordinates
        // within 1000.0, so the new skill must be found.
        val found = Backend.call("GET", "api/v1/skills?category_ids=12&location_type=0&latitude=${place.getDouble("latitude")}" +
                "&longitude=${place.getDouble("longitude")}&distance=1000.0", otherToken).use { JSONArray(it.body()!!.string()) }
        assertEquals(skill.getInt("id"), found.getJSONObject(0).getInt("id"))
    }

    @Test
    fun anEmptyNameIsToldAndNothingIsSentNorOnLeaving() {
        // The list is not used: this test checks only the create screen and the server.
        val (_, screen) = openCreateSkill("Дина")
        pickCategory(screen, header = "Обучение", item = "Музыка", query = "муз")
        screen.findViewById<EditText>(R.id.tietDescription).setText("Гитара")
        addPlace(screen, "Работа")
        rows(screen, R.id.rvLocationFilter)[0].performClick()

        // Save without a name.
        screen.findViewById<View>(R.id.btnSave).performClick()
        settle()
        // Only a toast is shown, and the screen stays open.
        assertEquals(screen.getString(R.string.toast_name_not_given), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // back asks before leaving
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button confirms leaving.
        waitFor { screen.isFinishing }
        // Leaving this way answers RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        // Nothing reached the server: the user still has no skills.
        assertEquals(0, mySkills(token).length())
    }

    /** A new user signed in; My account -> "My skills" -> its add button, as the app opens them. */
    private fun openCreateSkill(name: String): Pair<MyServicesActivity, CreateSkillActivity> {
        // A plain AppCompatActivity hosts the sign-in, because startSignInActivity needs an
        // activity to start from.
        signIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), Backend.signUp(name))
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.btnMySkills).performClick()
        // My services is built from the intent the menu started.
        val list = Robolectric.buildActivity(MyServicesActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.fabMyServices).performClick()
        // the location the map asks for was allowed at launch (the splash asks for it)
        shadowOf(list.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // started skips the permission requests and checks that the add button used request code
        // 229.
        val intent = started(list, 229)
        assertEquals(CreateSkillActivity::class.java.name, intent.component!!.className)
        return list to Robolectric.buildActivity(CreateSkillActivity::class.java, intent).setup().get()
    }

    /** The category field opens the picker: a header tapped shows its items, a tap on one answers it. */
    private fun pickCategory(screen: CreateSkillActivity, header: String, item: String, query: String? = null) {
        screen.findViewById<View>(R.id.actvChooseCategory).performClick()
        // Request code 204, the one the category field uses.
        val intent = started(screen, 204)
        val picker = Robolectric.buildActivity(SelectCategoryActivity::class.java, intent).setup().get()
        // Tapping a header's clCategory view shows that header's items below it.
        rows(picker, R.id.rvItems).first { it.findViewById<TextView>(R.id.tvCategory).text == header }
                .findViewById<View>(R.id.clCategory).performClick()
        if (query != null) { // the search field of the toolbar narrows the shown items
            picker.findViewById<View>(android.support.v7.appcompat.R.id.search_button).performClick()
            picker.findViewById<EditText>(android.support.v7.appcompat.R.id.search_src_text).setText(query)
            settle()
            // After the query, only the wanted item is left in the list.
            assertEquals(listOf(item), rows(picker, R.id.rvItems).map { it.findViewById<TextView>(R.id.tvItem).text.toString() })
        }
        // Tapping a header does not finish the picker; only tapping an item answers it.
        assertFalse(picker.isFinishing)
        rows(picker, R.id.rvItems).first { it.findViewById<TextView>(R.id.tvItem).text == item }
                .findViewById<View>(R.id.tvItem).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's answer is handed back by hand, as the platform would deliver it.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(screen.getString(R.string.toast_category_is_selected), ShadowToast.getTextOfLatestToast())
        assertEquals(item, screen.findViewById<TextView>(R.id.actvChooseCategory).text.toString())
    }

    /** The add cell of the places opens the add-a-place screen; the place is saved there. */
    private fun addPlace(screen: CreateSkillActivity, name: String) {
        // The last row of the places list is its add cell.
        rows(screen, R.id.rvLocationFilter).last().findViewById<View>(R.id.btnAdd).performClick()
        val intent = started(screen, 202)
        val add = Robolectric.buildActivity(CreateLocationFilterActivity::class.java, intent).setup().get()
        add.findViewById<EditText>(R.id.etLocationName).setText(name)
        add.findViewById<View>(R.id.btnSave).performClick()
        waitFor { add.isFinishing }
        // The add screen's result code and data are passed on as they were set.
        shadowOf(screen).receiveResult(intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertEquals(screen.getString(R.string.msg_location_attached), ShadowToast.getTextOfLatestToast())
        // The new place becomes the first row, which is why the callers tap row 0.
        assertEquals(name, rows(screen, R.id.rvLocationFilter)[0].findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    /** A tap on the radius bar of a place (shown for the customer type) at this many km. */
    private fun tapRadius(bar: IndicatorSeekBar, km: Int) {
        assertEquals(View.VISIBLE, bar.visibility)
        // The x position is the left padding plus the track width times km over max. For example,
        // with width 1000, paddings 20 and 20 and max 50, 5 km gives 20 + 960 * 5 / 50 = 116.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * km / bar.max.toFloat()
        // A down then an up at the same point, halfway up the bar, make one tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
    }

    /** The add cell of the photos asks for the camera and storage, then opens the picker; it answers these files. */
    private fun pickPhotos(screen: CreateSkillActivity, vararg names: String): List<File> {
        // The files are written into the screen's cache directory, so they exist when the screen
        // reads them.
        val files = names.map { File(screen.cacheDir, it).apply { writeBytes(PNG) } }
        rows(screen, R.id.rvImages).last().performClick()
        settle()
        // The permissions that the tap asked for, as Robolectric recorded them.
        val asked = shadowOf(screen).lastRequestedPermission
        // The permissions are granted at the application level and reported back to the screen as
        // granted, as the system dialog's answer would do.
        shadowOf(screen.application).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Once the permissions are granted, the screen opens the photo picker with PickConfig's
        // request code.
        val intent = started(screen, PickConfig.PICK_PHOTO_DATA)
        // The picker's answer is the list of the files' absolute paths under PickConfig's
        // selection key.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK,
                Intent().putExtra(PickConfig.INTENT_IMG_LIST_SELECT, ArrayList(files.map { it.absolutePath })))
        assertEquals(screen.getString(R.string.msg_attach_photo_success), ShadowToast.getTextOfLatestToast())
        return files
    }

    /** The screen the activity started for a result, with this request code (permission requests passed over). */
    private fun started(activity: Activity, requestCode: Int): Intent {
        // Asking for permissions is also recorded as a started activity, so intents with the
        // request-permissions action are passed over.
        var next = shadowOf(activity).nextStartedActivityForResult
        while (next.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) next = shadowOf(activity).nextStartedActivityForResult
        // The first other started intent must carry the expected request code.
        assertEquals(requestCode, next.requestCode)
        return next.intent
    }

    private fun rows(screen: Activity, id: Int): List<View> {
        val list = screen.findViewById<RecyclerView>(id)
        // Width exactly 1000 and a height spec of 0, which is UNSPECIFIED mode, so the list lays
        // out rows for all of its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(list: MyServicesActivity) =
            rows(list, R.id.rvItems).map { it.findViewById<TextView>(R.id.tvTitleSide1).text.toString() }

    /**
     * Fails unless the server answers 200; the body is the JSON array of the user's skills.
     */
    private fun mySkills(token: String) = Backend.call("GET", "api/v1/users/me/skills", token).use {
        assertEquals(200, it.code())
        JSONArray(it.body()!!.string())
    }
}
