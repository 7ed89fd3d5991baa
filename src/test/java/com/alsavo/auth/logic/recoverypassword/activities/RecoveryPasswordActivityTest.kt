/*
 * Tests password recovery end to end against the backend: a user signed up once for the class
 * opens sign-in from a bare host activity, follows the recovery link, and submits an email to
 * reach the new-password step. A mismatched confirmation must be rejected with the old password
 * still valid. A matching pair must close the screen and let the user sign in with the new
 * password. Each started activity is built by hand from the intent its starter recorded, since
 * Robolectric records started intents but does not launch them.
 */
package com.alsavo.auth.logic.recoverypassword.activities

import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.settle
import com.alsavo.auction.signIn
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

/** Password recovery, opened from the sign-in screen's link as the app opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class RecoveryPasswordActivityTest : BackendTest() {

    @Test
    fun recoversThePasswordThroughBothStepsAndSignsInWithIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AuthorizationManager.getInstance().startSignInActivity(host)
        // The intent the host recorded becomes the sign-in activity, so it carries whatever extras
        // startSignInActivity put in it.
        val signIn = Robolectric.buildActivity(ModuleSignInActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        signIn.findViewById<View>(R.id.tv_recovery_password).performClick()
        val screen = Robolectric.buildActivity(RecoveryPasswordActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.et_email_or_phone).setText(email)
        screen.findViewById<View>(R.id.btn_recovery).performClick()

        // The new-password fields exist only after the server accepts the recovery request, so the
        // test polls for them instead of finding them at once.
        waitFor { screen.findViewById<View>(R.id.etNewPasswordField) != null }
        screen.findViewById<EditText>(R.id.etNewPasswordField).setText("new-secret")
        // The confirmation differs from the new password by two swapped letters, which must fail
        // validation.
        screen.findViewById<EditText>(R.id.etConfirmPasswordFieldText).setText("new-secrte")
        screen.findViewById<View>(R.id.btnSave).performClick()

        // Lets pending work run so the validation error is set before it is read.
        settle()
        assertEquals(screen.getString(R.string.auth_error_passwords_differ),
                screen.findViewById<TextInputLayout>(R.id.til_confirm_password).error.toString())
        assertFalse(screen.isFinishing)
        // A 200 for the original password proves the rejected save changed nothing at the server.
        assertEquals(200, Backend.status("POST", "api/v1/auth/login", null, "login", email, "password", Backend.PASSWORD))

        screen.findViewById<EditText>(R.id.etConfirmPasswordFieldText).setText("new-secret")
        screen.findViewById<View>(R.id.btnSave).performClick()

        // The screen finishing is the only signal that the second step succeeded.
        waitFor { screen.isFinishing }
        signIn(host, email, "new-secret")
        assertTrue(AuthorizationManager.getInstance().isAuthorized)
    }

    companion object {
        private lateinit var email: String

        @BeforeClass
        @JvmStatic
        fun signUpUser() {
            // Runs once before the class, so the same signed-up account and its email serve as the
            // login.
            email = Backend.signUp("Иван")
        }
    }
}
