package com.alsavo.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.data.model.UserEntity;
import com.alsavo.auth.di.components.AppComponent;
import com.alsavo.auth.di.components.DaggerAppComponent;
import com.alsavo.auth.di.modules.AppModule;
import com.alsavo.auth.di.modules.RetrofitModule;
import com.alsavo.auth.logic.authorization.activities.ModuleResignInActivity;
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity;
import com.alsavo.auth.utils.AuthRxBus;
import com.alsavo.auth.utils.AuthRxBusHelper;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * The module's entry point for the host app: init() once from Application.onCreate, then the session
 * (token, user id, refresh) and the sign-in screens.
 */
public class AuthorizationManager {

    private static AuthorizationManager sInstance;
    private static AppComponent sComponent;

    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    DataManager mDataManager;

    public static void init(Context context, String baseUrl) {
        sComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .retrofitModule(new RetrofitModule(baseUrl))
                .build();
        sInstance = new AuthorizationManager();
        sComponent.inject(sInstance);
    }

    public static AuthorizationManager getInstance() {
        return sInstance;
    }

    public static AppComponent getComponent() {
        return sComponent;
    }

    public boolean isAuthorized() {
        return getPreferences().hasSession();
    }

    /** Forgets everything stored: the session and the look of the auth screens. */
    public void clear() {
        getPreferences().clear();
    }

    /** Forgets the session on this device. */
    public void justLogout() {
        getPreferences().clearSession();
    }

    /**
     * Renews the session with the stored refresh token after {@code response} was refused (401). The
     * new pair is stored before it is handed on; when the server refuses the refresh, the session is
     * dropped and {@link AuthRxBusHelper.UnauthorizedEvent} sent.
     */
    public Observable<Response<TokenEntity>> refreshToken(Response<?> response) {
        return mDataManager.refreshToken().doOnNext(refreshed -> {
            if (!refreshed.isSuccessful()) {
                justLogout();
                mAuthRxBus.send(new AuthRxBusHelper.UnauthorizedEvent());
            }
        });
    }

    public void startSignInActivity(AppCompatActivity activity) {
        start(activity, ModuleSignInActivity.class);
    }

    /** theme: the style of the auth screens; language: the language of their texts, e.g. "ru". */
    public void startSignInActivity(AppCompatActivity activity, @StyleRes int theme, String language) {
        getPreferences().setTheme(theme);
        getPreferences().setLanguage(language);
        startSignInActivity(activity);
    }

    public void startResignInActivity(AppCompatActivity activity) {
        start(activity, ModuleResignInActivity.class);
    }

    /** The authorization header value of the session ("Bearer ..."), "" without one. */
    public String getToken() {
        return getPreferences().getToken();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public String getUserId() {
        UserEntity user = getPreferences().getUser();
        return user == null ? "" : String.valueOf(user.getId());
    }

    public AuthRxBus getAuthRxBus() {
        return mAuthRxBus;
    }

    private PreferencesHelper getPreferences() {
        return mDataManager.getPreferencesHelper();
    }

    /** Only one sign-in screen opens when several host screens ask at once. */
    private static void start(Activity activity, Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
