package com.alsavo.auction

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alsavo.auction.view.menu.MenuActivity
import com.alsavo.auction.view.splash.SplashActivity
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.R
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * The stand-in backend of the tests, run in this JVM on a free port. start() belongs in
 * @BeforeClass: the application reads the base URL setting when it is created, before @Before.
 */
object Backend {
    private val http = OkHttpClient()
    private lateinit var server: StubServer
    private var users = 0

    fun start() {
        server = StubServer.start(0)
        System.setProperty("auction.baseUrl", server.baseUrl())
    }

    fun stop() {
        server.stop()
        System.clearProperty("auction.baseUrl")
    }

    fun call(method: String, path: String, token: String?, vararg form: String): okhttp3.Response {
        val body = FormBody.Builder()
        for (i in form.indices step 2) body.add(form[i], form[i + 1])
        val request = Request.Builder().url(server.baseUrl() + path)
                .method(method, if (method == "GET") null else body.build())
        if (token != null) request.header("authorization", token)
        return http.newCall(request.build()).execute()
    }

    fun status(method: String, path: String, token: String?, vararg form: String) =
            call(method, path, token, *form).use { it.code() }

    /** Signs a new user up at the server; returns its e-mail (the password is PASSWORD). */
    fun signUp(name: String): String {
        users++
        val email = "user$users@example.com"
        assertEquals(200, status("POST", "api/v1/auth/register", null,
                "name", name, "phone", "+7900123%04d".format(users), "email", email, "password", PASSWORD))
        return email
    }

    const val PASSWORD = "secret1"
}

/** A test class that talks to the stand-in backend: it runs for the whole class. */
abstract class BackendTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = Backend.stop()
    }
}

/** Signs in through the auth module's own screen, started from host as the app starts it. */
fun signIn(host: AppCompatActivity, email: String, password: String = Backend.PASSWORD) {
    AuthorizationManager.getInstance().startSignInActivity(host)
    val intent = shadowOf(host).nextStartedActivity
    val screen = Robolectric.buildActivity(ModuleSignInActivity::class.java, intent).setup().get()
    screen.findViewById<EditText>(R.id.et_login).setText(email)
    screen.findViewById<EditText>(R.id.et_password).setText(password)
    screen.findViewById<android.view.View>(R.id.btn_sign_in).performClick()
    waitFor { screen.isFinishing }
}

/** Runs the main looper until done (requests run on the io scheduler), at most 5 s. */
fun waitFor(done: () -> Boolean) {
    for (i in 0 until 250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper for 0.3 s, time for an answer if a request had been sent. */
fun settle() = repeat(15) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** The JSON object of a 200 answer. */
fun okhttp3.Response.json(): com.google.gson.JsonObject = use {
    assertEquals(200, it.code())
    com.google.gson.JsonParser().parse(it.body()!!.string()).asJsonObject
}

/** A new session of the user at the server: the authorization header, as the app sends it. */
fun tokenOf(email: String): String = "Bearer " + Backend.call("POST", "api/v1/auth/login", null,
        "login", email, "password", Backend.PASSWORD).json()["access_token"].asString

/** A published skill of the token's user (no place); returns its id. */
fun skillOf(token: String, title: String, categoryId: Int): Int = Backend.call("POST", "api/v1/skills", token,
        "category_id", "$categoryId", "title", title, "description", "$title, подробно", "location_type", "1",
        "hidden", "0").json()["id"].asInt

/** Signs the user in, opens the main screen with its categories loaded and taps the bottom bar's tab. */
fun openMenu(email: String, tab: Int): MenuActivity {
    signIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), email)
    val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    waitFor { menu.presenter.getCategory(111) != null }
    menu.findViewById<android.view.View>(tab).performClick()
    settle()
    return menu
}

/** The list's rows once laid out (the main looper runs 0.1 s on its clock). */
fun android.support.v7.widget.RecyclerView.rows(): List<android.view.View> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return (0 until childCount).map { getChildAt(it) }
}

/** The tab's list once it shows that many cards. */
fun list(menu: MenuActivity, size: Int): android.support.v7.widget.RecyclerView {
    settle()
    val list = menu.findViewById<android.support.v7.widget.RecyclerView>(com.alsavo.auction.R.id.rvItems)
    waitFor { list.adapter!!.itemCount == size && list.visibility == View.VISIBLE }
    return list
}

/**
 * Starts the app from the launcher entry of its manifest with the location allowed, as the host
 * does; returns the main screen that the splash opens a second later (its controller).
 */
fun launch(): ActivityController<MenuActivity> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return Robolectric.buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}

/** The text of the TextView with this id in the view, or in the screen. */
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
