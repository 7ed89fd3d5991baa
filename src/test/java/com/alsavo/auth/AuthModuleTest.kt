/*
 * Exercises the auth module the way the host app uses it: sign-in screens are started through
 * AuthorizationManager from a plain host activity, filled in and submitted, and the resulting
 * session is checked against the server's users/me answer. One user is signed up once for the
 * class and every test reuses its email. Other tests drive MyServicesActivityPresenter with a
 * recording view to see how app requests behave when the access token is refused or the session
 * has been ended at the server. AuthorizationManager is a singleton, so token, userId and
 * isAuthorized reflect whatever the last sign-in left.
 */
package com.alsavo.auth

import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.widget.EditText
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.settle
import com.alsavo.auction.signIn
import com.alsavo.auction.view.menu.skill.general.SkillFilter
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityPresenter
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityView
import com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auction.waitFor
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The auth module as the app joins it: App.onCreate initialises it with the base URL setting, the
 * sign-in screens are started from a host activity, the stand-in backend runs in this JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AuthModuleTest : BackendTest() {

    /**
     * The caller the sign-in screens are started from; built anew before each test.
     */
    private lateinit var host: AppCompatActivity
    private val manager get() = AuthorizationManager.getInstance()

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun signsInWithLoginAndPassword() {
        val screen = startSignIn()
        type(screen, R.id.et_login, email)
        type(screen, R.id.et_password, Backend.PASSWORD)
        screen.findViewById<android.view.View>(R.id.btn_sign_in).performClick()

        // The screen finishes only on success; the token must then be one the server accepts for
        // this user.
        waitFor { screen.isFinishing }
        assertTrue(manager.isAuthorized)
        assertTrue(me(manager.token).contains(email))
        assertTrue(manager.userId.isNotEmpty())
    }

    @Test
    fun emptyPasswordIsCaughtBeforeAnyRequest() {
        val screen = startSignIn()
        type(screen, R.id.et_login, email)
        screen.findViewById<android.view.View>(R.id.btn_sign_in).performClick()

        // settle rather than waitFor, since the check is that nothing happens: no sign-in and no
        // finish.
        settle()
        assertEquals(screen.getString(R.string.auth_error_empty_field),
                screen.findViewById<TextInputLayout>(R.id.til_password).error.toString())
        assertFalse(screen.isFinishing)
        assertFalse(manager.isAuthorized)
        assertEquals("", manager.token)
    }

    @Test
    fun signsInWithGoogleThroughItsStandIn() {
        val screen = startSignIn()
        screen.findViewById<android.view.View>(R.id.google_login_button).performClick()
        // Picks the first item of the dialog the Google button opens; the session must then belong
        // to that account.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        waitFor { screen.isFinishing }
        assertTrue(me(manager.token).contains("anna@google.example"))
    }

    @Test
    fun appRequestRefusedWith401IsRetriedWithTheRenewedToken() {
        signIn()
        // The stored access token is broken while the refresh token stays good, so the presenter's
        // first request is refused with 401.
        expireAccessToken()
        val before = manager.token
        val shown = loadMySkills()

        // shown fills when showSkills is called at all, even with an empty list, so a non-empty
        // shown means the retried request succeeded; a changed token shows it was renewed.
        waitFor { shown.isNotEmpty() }
        assertNotEquals(before, manager.token)
        assertTrue(me(manager.token).contains(email))
    }

    @Test
    fun refusedRefreshDropsTheSessionAndTellsTheHost() {
        signIn()
        // Ending the session at the server makes the refresh the module attempts be refused.
        assertEquals(200, Backend.status("POST", "api/v1/auth/logout", manager.token))
        val events = mutableListOf<Any>()
        // Subscribed before loading so the event cannot be missed.
        manager.authRxBus.filteredObservable(AuthRxBusHelper.UnauthorizedEvent::class.java).subscribe { events.add(it) }
        val errors = mutableListOf<Throwable>()
        // Errors that would otherwise reach RxJava's global handler are collected, and the test
        // requires there be none.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            val shown = loadMySkills()

            waitFor { events.isNotEmpty() }
            settle()
            assertFalse(manager.isAuthorized)
            // showSkills must never have been called.
            assertTrue(shown.isEmpty())
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // Restores the default handler so later tests are not affected.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    /** The app's own path: my skills loaded by their presenter; the lists it shows. */
    private fun loadMySkills(): List<List<Skill>> {
        val shown = mutableListOf<List<Skill>>()
        // Only showSkills records anything; the other view callbacks do nothing.
        val presenter = MyServicesActivityPresenter()
        presenter.attachView(object : MyServicesActivityView {
            override fun showSkills(list: List<Skill>) {
                shown.add(list)
            }
            override fun alertRemove(msg: String, onConfirm: () -> Unit) {}
            override fun alertDisconnected(msg: String, retry: () -> Unit) {}
            override fun showProgressDialog() {}
            override fun hideProgressDialog() {}
            override fun argLoad() {}
        })
        presenter.load(SkillFilter.all)
        // Returned while still empty; the list fills as the load completes, so callers wait on it.
        return shown
    }

    @Test
    fun signsInAgainAfterAccessDenied() {
        signIn()
        val before = manager.token
        // The re-sign-in screen must start from the host and leave the host running.
        manager.startResignInActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ModuleResignInActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ModuleResignInActivity::class.java, intent).setup().get()
        type(screen, R.id.et_login, email)
        type(screen, R.id.et_password, Backend.PASSWORD)
        screen.findViewById<android.view.View>(R.id.btn_sign_in).performClick()

        waitFor { screen.isFinishing }
        assertNotEquals(before, manager.token)
        assertTrue(me(manager.token).contains(email))
        assertFalse(host.isFinishing)
    }

    private fun startSignIn(): ModuleSignInActivity {
        manager.startSignInActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ModuleSignInActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ModuleSignInActivity::class.java, intent).setup().get()
    }

    private fun signIn() = signIn(host, email)

    /** The stored access token stops working, as when it expires; the refresh token still works. */
    private fun expireAccessToken() {
        // Overwrites the access token in the module's preferences; the check below shows the
        // manager now hands out that value and the server refuses it.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_preferences", 0).edit()
                .putString("access_token", "expired").apply()
        assertEquals(401, Backend.status("GET", "api/v1/users/me", manager.token))
    }

    private fun type(screen: AppCompatActivity, id: Int, text: String) =
            screen.findViewById<EditText>(id).setText(text)

    /** The signed-in user as the server answers it to this token. */
    private fun me(token: String): String = Backend.call("GET", "api/v1/users/me", token).use {
        assertEquals(200, it.code())
        it.body()!!.string()
    }

    companion object {
        private lateinit var email: String

        /** Before the app starts, once BackendTest has started the server: a user signed up at it. */
        @BeforeClass
        @JvmStatic
        fun signUpUser() {
            email = Backend.signUp("Иван")
        }
    }
}
