package com.alsavo.auth.data;

import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.RecoveryEntity;
import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.data.remote.RestApi;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * The module's data: the server's account endpoints and the stored session. A token pair the server
 * hands out is stored before the caller sees it.
 */
public class DataManager {

    private final RestApi mRestApi;
    private final PreferencesHelper mPreferencesHelper;

    public DataManager(RestApi restApi, PreferencesHelper preferencesHelper) {
        mRestApi = restApi;
        mPreferencesHelper = preferencesHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }

    /** Signs a new user up, and in. */
    public Observable<Response<TokenEntity>> register(String name, String phone, String email, String password) {
        return mRestApi.register(name, phone, email, password).doOnNext(this::saveSession);
    }

    public Observable<Response<TokenEntity>> login(String login, String password) {
        return mRestApi.login(login, password).doOnNext(this::saveSession);
    }

    public Observable<Response<TokenEntity>> loginSocial(String provider, String token) {
        return mRestApi.loginSocial(provider, token).doOnNext(this::saveSession);
    }

    public Observable<Response<TokenEntity>> refreshToken() {
        return mRestApi.refreshToken(mPreferencesHelper.getRefreshToken()).doOnNext(this::saveSession);
    }

    public Observable<Response<RecoveryEntity>> recoveryPassword(String login) {
        return mRestApi.recoveryPassword(login);
    }

    public Observable<Response<Void>> resetPassword(String recoveryToken, String password) {
        return mRestApi.resetPassword(recoveryToken, password);
    }

    private void saveSession(Response<TokenEntity> response) {
        if (response.isSuccessful() && response.body() != null) {
            mPreferencesHelper.saveSession(response.body());
        }
    }
}
