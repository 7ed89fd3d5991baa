/*
 * Checks the main screen's account tab against the backend, going through the screen as a user
 * would. One test signs in a new user, sets a legal form and a picture by direct HTTP calls, then
 * checks what the tab shows and which screens its buttons start. The other test checks the share
 * chooser with no session. Each tap is followed by reading the next intent recorded by the
 * launched activity's Robolectric shadow, so the target screens are never run.
 */
package com.alsavo.auction.view.menu.account

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v7.app.AppCompatActivity
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.R
import com.alsavo.auction.launch
import com.alsavo.auction.signIn
import com.alsavo.auction.view.menu.skill.my.MyServicesActivity
import com.alsavo.auction.waitFor
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.logic.userdetail.activities.UserProfileActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7 and J13: the account tab of the main screen, its buttons and the share chooser. */
@RunWith(RobolectricTestRunner::class)
class MyAccountFragmentTest : BackendTest() {

    @Test
    fun showsTheSignedInUsersSummaryAndOpensProfileAndSkills() {
        // The session is created on a throwaway activity before the main screen is launched. That
        // way the token is already stored when launch() builds the screen, and the next line can
        // read it for the direct backend calls.
        signIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), Backend.signUp("Анна Петрова"))
        val token = AuthorizationManager.getInstance().token
        // The legal form is changed on the server before launch, so the tab has to show it from
        // its own load. A 200 status shows the update was accepted before any view is checked.
        assertEquals(200, Backend.status("PUT", "api/v1/users/me", token, "legal_form", "individual_entrepreneur"))
        uploadPicture(token)

        val menu = launch().get()
        val name = menu.findViewById<TextView>(R.id.tvName)
        // The name appears only once the profile has loaded, so this wait comes before every
        // assertion that reads loaded data.
        waitFor { name.text.isNotEmpty() }
        assertEquals("Анна Петрова", name.text.toString())
        // The legal form line is the form's label and the verification label joined by one space.
        // A new account is expected to show as not verified.
        assertEquals("${menu.getString(R.string.tv_individual_entrepreneur)} ${menu.getString(R.string.tv_not_verified)}",
                menu.findViewById<TextView>(R.id.tvLegalForm).text.toString())
        assertEquals(menu.getString(R.string.release_date, "14:26 20.06.2019"),
                menu.findViewById<TextView>(R.id.tvReleaseDate).text.toString())
        val picture = menu.findViewById<ImageView>(R.id.civUser)
        // the server's picture, not the placeholder or error image of the app's resources
        waitFor { (picture.drawable as? BitmapDrawable)?.bitmap?.let { shadowOf(it).createdFromResId } == -1 }

        menu.findViewById<TextView>(R.id.bntEditProfile).performClick()
        // The profile button starts a plain activity, while the skills button starts one for a
        // result, so their intents are read from two different shadow queues.
        assertEquals(UserProfileActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        menu.findViewById<TextView>(R.id.btnMySkills).performClick()
        val skills = shadowOf(menu).nextStartedActivityForResult
        assertEquals(MyServicesActivity::class.java.name, skills.intent.component!!.className)
        // A request started from a fragment has the fragment's index packed into the upper 16 bits
        // by the support library's FragmentActivity. Masking keeps the code the fragment passed.
        assertEquals(225, skills.requestCode and 0xffff)
    }

    @Test
    fun shareSendsTheAppsTextThroughTheChooser() {
        val menu = launch().get()
        shadowOf(menu).clearNextStartedActivities() // the sign-in screen the app opens without a session
        menu.findViewById<TextView>(R.id.btnShare).performClick()

        // After the clear, the chooser is the first intent recorded, so the sign-in intent is not
        // read here by mistake.
        val chooser = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(menu.getString(R.string.btn_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The chooser wraps the real send intent in EXTRA_INTENT, so the subject, type and text
        // are checked on the wrapped intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(menu.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        // The text is the share string rendered from HTML in compact mode and flattened to plain
        // text, so the resource's markup does not reach the receiving app. The next line also
        // requires the app's name to appear in that text.
        assertEquals(Html.fromHtml(menu.getString(R.string.action_share), Html.FROM_HTML_MODE_COMPACT).toString(), text)
        assertNotEquals(-1, text.indexOf(menu.getString(R.string.app_name)))
    }

    /** A picture of the user, sent as the profile screen sends it. */
    private fun uploadPicture(token: String) {
        val http = OkHttpClient()
        // The PNG bytes are fetched from the backend's images path, so the upload needs no file in
        // test resources. The use block closes the response once its body has been read.
        val png = http.newCall(Request.Builder().url(System.getProperty("auction.baseUrl") + "images/e53935.png").build())
                .execute().use { it.body()!!.bytes() }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "me.png", RequestBody.create(MediaType.parse("image/png"), png)).build()
        // The token is sent in the authorization header exactly as passed. Any status other than
        // 200 fails the test before the main screen is launched.
        val request = Request.Builder().url(System.getProperty("auction.baseUrl") + "api/v1/users/me/picture")
                .header("authorization", token).post(body).build()
        assertEquals(200, http.newCall(request).execute().use { it.code() })
    }
}
