/*
 * Wraps the Retrofit account endpoints so that every call does its HTTP work on the io scheduler
 * and delivers its result on the Android main thread. register, login and loginSocial add the
 * DEVICE name for the server's session list, and the other methods pass their arguments through
 * unchanged. Each method returns a cold Observable, so no request is sent until something
 * subscribes. Results are wrapped in Response, so a non-2xx status arrives as a normal item rather
 * than an error, and only transport failures reach onError.
 */
package com.alsavo.auth.data.remote;

import android.os.Build;

import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.model.RecoveryEntity;
import com.alsavo.auth.data.model.SessionEntity;
import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.data.model.UserEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.Response;

/**
 * The account endpoints, called on the io scheduler with their results on the main thread.
 */
public class RestApi {

    /** Names this device in the server's list of sessions. */
    private static final String DEVICE = Build.MANUFACTURER + " " + Build.MODEL;

    /**
     * The Retrofit implementation of the endpoints; each method here makes exactly one call on it.
     */
    private final AuthorizationApi mApi;

    public RestApi(AuthorizationApi api) {
        mApi = api;
    }

    public Observable<Response<TokenEntity>> register(String name, String phone, String email, String password) {
        // DEVICE joins MANUFACTURER and MODEL with one space, so a MANUFACTURER of X and a MODEL
        // of Y send the device field as "X Y".
        return mApi.register(name, phone, email, password, DEVICE).compose(applySchedulers());
    }

    public Observable<Response<TokenEntity>> login(String login, String password) {
        return mApi.login(login, password, DEVICE).compose(applySchedulers());
    }

    public Observable<Response<TokenEntity>> loginSocial(String provider, String token) {
        return mApi.loginSocial(provider, token, DEVICE).compose(applySchedulers());
    }

    public Observable<Response<TokenEntity>> refreshToken(String refreshToken) {
        return mApi.refreshToken(refreshToken).compose(applySchedulers());
    }

    public Observable<Response<RecoveryEntity>> recoveryPassword(String login) {
        return mApi.recoveryPassword(login).compose(applySchedulers());
    }

    public Observable<Response<Void>> resetPassword(String recoveryToken, String password) {
        return mApi.resetPassword(recoveryToken, password).compose(applySchedulers());
    }

    public Observable<Response<Void>> logout() {
        return mApi.logout().compose(applySchedulers());
    }

    public Observable<Response<UserEntity>> getUser() {
        return mApi.getUser().compose(applySchedulers());
    }

    public Observable<Response<UserEntity>> updateUser(Map<String, String> fields) {
        return mApi.updateUser(fields).compose(applySchedulers());
    }

    public Observable<Response<UserEntity>> uploadPicture(MultipartBody.Part file) {
        return mApi.uploadPicture(file).compose(applySchedulers());
    }

    public Observable<Response<Void>> changePassword(String password, String newPassword) {
        return mApi.changePassword(password, newPassword).compose(applySchedulers());
    }

    public Observable<Response<Void>> deleteAccount(String password) {
        return mApi.deleteAccount(password).compose(applySchedulers());
    }

    public Observable<Response<List<SessionEntity>>> getSessions() {
        return mApi.getSessions().compose(applySchedulers());
    }

    public Observable<Response<Void>> logoutAll() {
        return mApi.logoutAll().compose(applySchedulers());
    }

    /**
     * Returns a new transformer on each call. subscribeOn puts the request on the io pool, and
     * observeOn moves every emission, error and completion to the main thread, so subscribers may
     * touch views directly.
     */
    private static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
