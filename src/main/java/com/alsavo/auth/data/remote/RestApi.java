package com.alsavo.auth.data.remote;

import android.os.Build;

import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.model.RecoveryEntity;
import com.alsavo.auth.data.model.TokenEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The account endpoints, called on the io scheduler with their results on the main thread.
 */
public class RestApi {

    /** Names this device in the server's list of sessions. */
    private static final String DEVICE = Build.MANUFACTURER + " " + Build.MODEL;

    private final AuthorizationApi mApi;

    public RestApi(AuthorizationApi api) {
        mApi = api;
    }

    public Observable<Response<TokenEntity>> register(String name, String phone, String email, String password) {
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

    private static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
