package com.alsavo.auth;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.utils.AuthRxBusHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.observers.TestObserver;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The auth module as the app joins it: AuthorizationManager.init from the application, the sign-in
 * screens started from a host activity, the stand-in backend in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthModuleTest {

    private static final String EMAIL = "ivan@example.com";
    private static final String PASSWORD = "secret1";

    private final OkHttpClient mHttp = new OkHttpClient();
    private StubServer mServer;
    private AppCompatActivity mHost;

    @Before
    public void setUp() throws IOException {
        mServer = StubServer.start(0);
        System.setProperty("auction.baseUrl", mServer.baseUrl());
        AuthorizationManager.init(RuntimeEnvironment.getApplication(), System.getProperty("auction.baseUrl"));
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(200, status("POST", "api/v1/auth/register", null,
                "name", "Иван", "phone", "+79001234567", "email", EMAIL, "password", PASSWORD));
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("auction.baseUrl");
    }

    @Test
    public void signsInWithLoginAndPassword() throws IOException {
        ModuleSignInActivity screen = startSignIn();
        type(screen, R.id.et_login, EMAIL);
        type(screen, R.id.et_password, PASSWORD);
        screen.findViewById(R.id.btn_sign_in).performClick();

        waitFor(screen::isFinishing);
        assertTrue(manager().isAuthorized());
        assertTrue(me(manager().getToken()).contains(EMAIL));
        assertFalse(manager().getUserId().isEmpty());
    }

    @Test
    public void emptyPasswordIsCaughtBeforeAnyRequest() {
        ModuleSignInActivity screen = startSignIn();
        type(screen, R.id.et_login, EMAIL);
        screen.findViewById(R.id.btn_sign_in).performClick();

        settle();
        String empty = screen.getString(R.string.auth_error_empty_field);
        assertEquals(empty, String.valueOf(((TextInputLayout) screen.findViewById(R.id.til_password)).getError()));
        assertFalse(screen.isFinishing());
        assertFalse(manager().isAuthorized());
        assertEquals("", manager().getToken());
    }

    @Test
    public void signsInWithGoogleThroughItsStandIn() throws IOException {
        ModuleSignInActivity screen = startSignIn();
        screen.findViewById(R.id.google_login_button).performClick();
        AlertDialog accounts = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(accounts).clickOnItem(0);

        waitFor(screen::isFinishing);
        assertTrue(me(manager().getToken()).contains("anna@google.example"));
    }

    @Test
    public void refreshRenewsTheStoredPairAndDropsTheSessionWhenRefused() throws IOException {
        signIn();
        // the access token stops working (as when it expires); the refresh token still does
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_preferences", 0).edit()
                .putString("access_token", "expired").apply();
        Response<?> refused = Response.error(status("GET", "api/v1/users/me", manager().getToken()),
                ResponseBody.create(null, ""));
        assertEquals(401, refused.code());

        Response<TokenEntity> renewed = await(manager().refreshToken(refused));
        assertTrue(renewed.isSuccessful());
        assertEquals("Bearer " + renewed.body().getAccessToken(), manager().getToken());
        assertTrue(me(manager().getToken()).contains(EMAIL));

        // the server ends the session: the next refresh is refused, the session dropped, the host told
        assertEquals(200, status("POST", "api/v1/auth/logout", manager().getToken()));
        List<Object> events = new ArrayList<>();
        manager().getAuthRxBus().filteredObservable(AuthRxBusHelper.UnauthorizedEvent.class).subscribe(events::add);
        assertEquals(401, await(manager().refreshToken(refused)).code());
        assertFalse(manager().isAuthorized());
        assertEquals(1, events.size());
    }

    @Test
    public void signsInAgainAfterAccessDenied() throws IOException {
        signIn();
        String before = manager().getToken();
        manager().startResignInActivity(mHost);
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        assertEquals(ModuleResignInActivity.class.getName(), intent.getComponent().getClassName());
        ModuleResignInActivity screen = Robolectric.buildActivity(ModuleResignInActivity.class, intent).setup().get();
        type(screen, R.id.et_login, EMAIL);
        type(screen, R.id.et_password, PASSWORD);
        screen.findViewById(R.id.btn_sign_in).performClick();

        waitFor(screen::isFinishing);
        assertNotEquals(before, manager().getToken());
        assertTrue(me(manager().getToken()).contains(EMAIL));
        assertFalse(mHost.isFinishing());
    }

    private static AuthorizationManager manager() {
        return AuthorizationManager.getInstance();
    }

    private ModuleSignInActivity startSignIn() {
        manager().startSignInActivity(mHost);
        Intent intent = shadowOf(mHost).getNextStartedActivity();
        assertEquals(ModuleSignInActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ModuleSignInActivity.class, intent).setup().get();
    }

    private void signIn() {
        ModuleSignInActivity screen = startSignIn();
        type(screen, R.id.et_login, EMAIL);
        type(screen, R.id.et_password, PASSWORD);
        screen.findViewById(R.id.btn_sign_in).performClick();
        waitFor(screen::isFinishing);
    }

    private static void type(AppCompatActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Runs the main looper until done (the requests run on the io scheduler), at most 5 s. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !idle(done); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for 0.3 s, time for an answer if a request had been sent. */
    private static void settle() {
        for (int i = 0; i < 15; i++) {
            idle(() -> false);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean idle(BooleanSupplier done) {
        shadowOf(getMainLooper()).idle();
        return done.getAsBoolean();
    }

    private static <T> T await(io.reactivex.Observable<T> source) {
        TestObserver<T> observer = source.test();
        waitFor(() -> observer.valueCount() > 0 || !observer.errors().isEmpty());
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** The signed-in user as the server answers it to this token. */
    private String me(String token) throws IOException {
        try (okhttp3.Response response = call("GET", "api/v1/users/me", token)) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    private int status(String method, String path, String token, String... form) throws IOException {
        try (okhttp3.Response response = call(method, path, token, form)) {
            return response.code();
        }
    }

    private okhttp3.Response call(String method, String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(mServer.baseUrl() + path)
                .method(method, method.equals("GET") ? null : body.build());
        if (token != null) request.header("authorization", token);
        return mHttp.newCall(request.build()).execute();
    }
}
