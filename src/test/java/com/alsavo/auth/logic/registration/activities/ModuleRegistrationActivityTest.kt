/*
 * Tests registration end to end: sign-in is opened from a bare host, its registration link is
 * followed, and the form is filled with an email already taken by a user signed up once for the
 * class. The server's rejection must show on the email field and leave the app signed out. A fresh
 * email must then create the account, close the screen and leave the app holding a token for it.
 * The sign-in controller is kept, paused and stopped while registration runs, then restarted to
 * check that it closes itself once a user is authorized.
 */
package com.alsavo.auth.logic.registration.activities

import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.waitFor
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.R
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Registration, opened from the sign-in screen's link as the app opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class ModuleRegistrationActivityTest : BackendTest() {

    @Test
    fun registersANewAccountAndSignsItIn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AuthorizationManager.getInstance().startSignInActivity(host)
        // The controller is kept, not just the activity, so its lifecycle can be driven later.
        val signIn = Robolectric.buildActivity(ModuleSignInActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        signIn.get().findViewById<View>(R.id.tv_registration).performClick()
        val intent = shadowOf(signIn.get()).nextStartedActivity
        // Moves sign-in to the background, as the system does when registration covers it, so that
        // restart later runs onRestart and onStart.
        signIn.pause().stop()
        val screen = Robolectric.buildActivity(ModuleRegistrationActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText("Пётр")
        screen.findViewById<EditText>(R.id.et_phone).setText("+79005550101")
        screen.findViewById<EditText>(R.id.et_email).setText(takenEmail)
        screen.findViewById<EditText>(R.id.et_password).setText("petr-secret")
        screen.findViewById<View>(R.id.chk_privacy_policy).performClick()
        screen.findViewById<View>(R.id.btn_registration).performClick()

        val emailError = screen.findViewById<TextInputLayout>(R.id.til_email)
        // The taken-email error comes from the server, so it appears asynchronously.
        waitFor { emailError.error != null }
        assertEquals("Уже занято", emailError.error.toString())
        assertFalse(screen.isFinishing)
        // A rejected registration must not sign anyone in.
        assertFalse(AuthorizationManager.getInstance().isAuthorized)

        screen.findViewById<EditText>(R.id.et_email).setText("petr@example.com")
        screen.findViewById<View>(R.id.btn_registration).performClick()

        waitFor { screen.isFinishing }
        // Reads the current user with the token the manager now holds, which proves both that the
        // account exists and that the app signed into it.
        Backend.call("GET", "api/v1/users/me", AuthorizationManager.getInstance().token).use {
            assertTrue(it.body()!!.string().contains("petr@example.com"))
        }
        signIn.restart()
        // Back on sign-in with a user authorized, the screen must finish on its own.
        assertTrue(signIn.get().isFinishing)
    }

    companion object {
        private lateinit var takenEmail: String

        @BeforeClass
        @JvmStatic
        fun signUpUser() {
            // The email returned by signUp is the one the first registration attempt reuses, so it
            // must be taken.
            takenEmail = Backend.signUp("Иван")
        }
    }
}
