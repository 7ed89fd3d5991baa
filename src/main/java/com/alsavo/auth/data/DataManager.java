/*
 * Each method forwards to RestApi and returns its Observable. The sign-in calls add saveSession as
 * a doOnNext step and the profile calls add saveUser, so the write to PreferencesHelper happens
 * only once a caller subscribes, before downstream operators see the reply. Recovery, reset,
 * logout, password, account and session calls store nothing.
 */
package com.alsavo.auth.data;

import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.RecoveryEntity;
import com.alsavo.auth.data.model.SessionEntity;
import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.data.model.UserEntity;
import com.alsavo.auth.data.remote.RestApi;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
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
        // The refresh token is read when refreshToken() is called, not at subscription; without a
        // session it sends "", getRefreshToken's default. A successful reply replaces the stored
        // pair and user.
        return mRestApi.refreshToken(mPreferencesHelper.getRefreshToken()).doOnNext(this::saveSession);
    }

    public Observable<Response<RecoveryEntity>> recoveryPassword(String login) {
        return mRestApi.recoveryPassword(login);
    }

    public Observable<Response<Void>> resetPassword(String recoveryToken, String password) {
        return mRestApi.resetPassword(recoveryToken, password);
    }

    public Observable<Response<Void>> logout() {
        // Only asks the server; the local session stays until PreferencesHelper.clearSession or
        // clear runs.
        return mRestApi.logout();
    }

    /** The signed-in user as the server has it; stored. */
    public Observable<Response<UserEntity>> getUser() {
        return mRestApi.getUser().doOnNext(this::saveUser);
    }

    /** fields: the server's names (full_name, email, phone, password, gender, birth_date). */
    public Observable<Response<UserEntity>> updateUser(Map<String, String> fields) {
        return mRestApi.updateUser(fields).doOnNext(this::saveUser);
    }

    /** type: the picture's media type, if known. */
    public Observable<Response<UserEntity>> uploadPicture(byte[] picture, String type) {
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/*"), picture);
        // Sent as the multipart part "file" with the file name "picture"; a successful reply
        // replaces the stored user.
        return mRestApi.uploadPicture(MultipartBody.Part.createFormData("file", "picture", body))
                .doOnNext(this::saveUser);
    }

    public Observable<Response<Void>> changePassword(String password, String newPassword) {
        return mRestApi.changePassword(password, newPassword);
    }

    public Observable<Response<Void>> deleteAccount(String password) {
        return mRestApi.deleteAccount(password);
    }

    public Observable<Response<List<SessionEntity>>> getSessions() {
        return mRestApi.getSessions();
    }

    public Observable<Response<Void>> logoutAll() {
        // Stores nothing here either; the local session is kept.
        return mRestApi.logoutAll();
    }

    private void saveUser(Response<UserEntity> response) {
        // Stores only for a 2xx status with a parsed body; errors and empty replies keep the
        // previous user.
        if (response.isSuccessful() && response.body() != null) {
            mPreferencesHelper.saveUser(response.body());
        }
    }

    private void saveSession(Response<TokenEntity> response) {
        if (response.isSuccessful() && response.body() != null) {
            // saveSession also stores the token's user, so a successful sign-in replaces both the
            // pair and the user.
            mPreferencesHelper.saveSession(response.body());
        }
    }
}
