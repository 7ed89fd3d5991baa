/*
 * Tests the profile screen's jobs against the backend: showing the user, changing the photo,
 * email, gender with birth date, and password, deleting the account, listing and ending sessions,
 * and signing out. Each test first calls open, which signs up and signs in a fresh user,
 * optionally changes that user at the server, subscribes to unauthorized events, and starts the
 * profile. Assertions check both the screen and the server, through me and login. Sign-outs are
 * counted from events on the manager's auth bus, so each flow that ends the session must publish
 * exactly one.
 */
package com.alsavo.auth.logic.userdetail.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.support.design.widget.TextInputLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.settle
import com.alsavo.auction.signIn
import com.alsavo.auction.waitFor
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.R
import com.alsavo.auth.utils.AuthRxBusHelper
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.net.URL

/**
 * The profile jobs, from UserProfileActivity started as the app's "Edit profile" starts it, with a
 * user signed in at the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest : BackendTest() {

    /**
     * Set by open for each test, because every test signs up its own user.
     */
    private lateinit var email: String
    private lateinit var profile: UserProfileActivity
    /**
     * Collects UnauthorizedEvents published after open subscribes; JUnit makes a new instance per
     * test, so each test starts with an empty list.
     */
    private val signedOut = mutableListOf<Any>()
    private val manager get() = AuthorizationManager.getInstance()

    @Test
    fun showsTheUserFromTheServerAndBackCloses() {
        // Gender and birth date are set at the server before the screen opens, so the screen must
        // show loaded data rather than defaults.
        open { token -> Backend.status("PUT", "api/v1/users/me", token, "gender", "female", "birth_date", "1990-05-17") }

        assertEquals("Анна", text(R.id.tvName))
        // The phone is chosen by signUp, so the expected value is read back from the server.
        assertEquals(JSONObject(me()).getString("phone"), text(R.id.tvPhone))
        assertEquals("Женский", text(R.id.tvGender))
        // The server's ISO date 1990-05-17 is shown as day.month.year.
        assertEquals("17.05.1990", text(R.id.tvBirthDate))
        click(R.id.ivBack)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun changesThePhotoPickedInTheGallery() {
        open()
        click(R.id.btnChangePhoto)
        // The picker is started for a result, so it is recorded there and not among plain started
        // activities.
        val picker = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        val png = Backend.call("GET", "images/3366cc.png", null).use { it.body()!!.bytes() }
        val picked = Uri.parse("content://gallery/images/1")
        // The content resolver will then serve the downloaded PNG bytes for the picked uri.
        shadowOf(profile.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))

        val photo = profile.findViewById<ImageView>(R.id.ivProfilePhoto)
        waitFor { photo.drawable is BitmapDrawable }
        // The picture the server now links to must be byte-for-byte the picked PNG.
        assertArrayEquals(png, URL(JSONObject(me()).getString("picture")).readBytes())
    }

    @Test
    fun changesTheEmailConfirmedWithThePassword() {
        open()
        click(R.id.rlEmail)
        // Lets the email editor open before its fields are read.
        settle()
        assertEquals(email, text(R.id.tvCurrentField))
        type(R.id.etNewField, "anna.new@example.com")
        type(R.id.etPasswordField, "wrong")
        click(R.id.btnSave)
        waitFor { error(R.id.til_password_field) != null }
        assertEquals("Неверный пароль", error(R.id.til_password_field))

        type(R.id.etPasswordField, Backend.PASSWORD)
        click(R.id.btnSave)
        waitFor { text(R.id.tvEmail) == "anna.new@example.com" }
        assertEquals("anna.new@example.com", JSONObject(me()).getString("email"))
    }

    @Test
    fun changesGenderAndBirthDateAtOnce() {
        open()
        click(R.id.tvGender)
        // Picks the second item of the gender dialog, which the later checks expect to be female.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitFor { text(R.id.tvGender) == "Женский" }
        click(R.id.rlBirthDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, so 4 is May, giving 17.05.1990 on screen and 1990-05-17 at the
        // server.
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { text(R.id.tvBirthDate) == "17.05.1990" }

        val user = JSONObject(me())
        assertEquals("female", user.getString("gender"))
        assertEquals("1990-05-17", user.getString("birth_date"))
    }

    @Test
    fun changesThePasswordAfterTheCurrentOneIsRight() {
        open()
        click(R.id.rlPassword)
        settle()
        type(R.id.etPasswordFieldText, "wrong")
        type(R.id.etNewPasswordField, "anna-new")
        type(R.id.etConfirmPasswordFieldText, "anna-new")
        click(R.id.btnSave)
        waitFor { error(R.id.til_password) != null }
        assertEquals("Неверный пароль", error(R.id.til_password))

        type(R.id.etPasswordFieldText, Backend.PASSWORD)
        click(R.id.btnSave)
        // text returns null while tvName is not in the layout, so this waits for the main profile
        // to show again after the editor closes.
        waitFor { text(R.id.tvName) != null }
        assertEquals(200, login("anna-new"))
        // The server answers 422 to the old password once it is replaced.
        assertEquals(422, login(Backend.PASSWORD))
    }

    @Test
    fun deletesTheAccountConfirmedWithThePassword() {
        open()
        click(R.id.rlDeleteAccount)
        settle()
        type(R.id.et_password, "wrong")
        click(R.id.btn_delete)
        waitFor { error(R.id.til_password) != null }
        assertEquals("Неверный пароль", error(R.id.til_password))
        // A wrong password must leave the session in place.
        assertTrue(manager.isAuthorized)

        type(R.id.et_password, Backend.PASSWORD)
        click(R.id.btn_delete)
        waitFor { profile.isFinishing }
        assertFalse(manager.isAuthorized)
        assertEquals(1, signedOut.size)
        // After deletion the old credentials are refused with 422.
        assertEquals(422, login(Backend.PASSWORD))
    }

    @Test
    fun listsTheSignInsAndEndsThemAll() {
        open()
        // A login made outside the app, which counts as another session; its token is kept to
        // prove later that logout-all ends it too.
        val other = Backend.call("POST", "api/v1/auth/login", null, "login", email, "password", Backend.PASSWORD)
                .use { "Bearer " + JSONObject(it.body()!!.string()).getString("access_token") }
        click(R.id.rlHistoryActivity)
        // A lambda, so each use looks the list up again in the current layout.
        val list = { profile.findViewById<RecyclerView>(R.id.recycler_view) }
        // signed up, signed in through the app, signed in elsewhere
        waitFor { list()?.adapter?.itemCount == 3 }
        // A further login from outside, so the refresh below must find four sessions.
        assertEquals(200, login(Backend.PASSWORD))
        (profile.supportFragmentManager.findFragmentById(R.id.container) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { list().adapter!!.itemCount == 4 }
        settle()
        // Exactly one row, the app's own session, carries the this-device suffix.
        assertEquals(1, (0 until list().childCount).count {
            list().getChildAt(it).findViewById<TextView>(R.id.tvDevice).text.endsWith("(это устройство)")
        })

        click(R.id.btn_logout_all)
        waitFor { profile.isFinishing }
        assertFalse(manager.isAuthorized)
        assertEquals(1, signedOut.size)
        // The outside session's token is rejected after logout-all.
        assertEquals(401, Backend.status("GET", "api/v1/users/me", other))
    }

    @Test
    fun signsOutOfThisSession() {
        open()
        // Kept before signing out, so the server can be asked whether that same session was ended.
        val token = manager.token
        click(R.id.rlExit)

        waitFor { profile.isFinishing }
        assertFalse(manager.isAuthorized)
        assertEquals(1, signedOut.size)
        assertEquals(401, Backend.status("GET", "api/v1/users/me", token))
    }

    /** A new user signed in from a host screen, [atServer] done with its token, then the profile opened. */
    private fun open(atServer: (String) -> Unit = {}) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        email = Backend.signUp("Анна")
        signIn(host, email)
        atServer(manager.token)
        // Subscribing after signIn keeps the sign-in itself from being counted among sign-outs.
        manager.authRxBus.filteredObservable(AuthRxBusHelper.UnauthorizedEvent::class.java).subscribe { signedOut.add(it) }
        // The profile is started by an explicit intent from the host, with no extras.
        profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(host, UserProfileActivity::class.java))
                .setup().get()
        // The email showing means the profile has loaded from the server, so tests can act on it.
        waitFor { text(R.id.tvEmail) == email }
    }

    /**
     * Fails the test unless the server returns the current user, then returns the body as JSON
     * text.
     */
    private fun me(): String = Backend.call("GET", "api/v1/users/me", manager.token).use {
        assertEquals(200, it.code())
        it.body()!!.string()
    }

    private fun login(password: String) =
            Backend.status("POST", "api/v1/auth/login", null, "login", email, "password", password)

    /**
     * Null when the view is not in the current layout, which callers use to wait for screens to
     * change.
     */
    private fun text(id: Int) = profile.findViewById<TextView>(id)?.text?.toString()

    /**
     * Null while the field shows no error.
     */
    private fun error(id: Int) = profile.findViewById<TextInputLayout>(id).error?.toString()

    private fun type(id: Int, text: String) = profile.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) = profile.findViewById<View>(id).performClick()
}
