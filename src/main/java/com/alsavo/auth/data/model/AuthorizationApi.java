package com.alsavo.auth.data.model;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's account endpoints. The authorization header is added by the module's HTTP client.
 */
public interface AuthorizationApi {

    @FormUrlEncoded
    @POST("api/v1/auth/register")
    Observable<Response<TokenEntity>> register(@Field("name") String name, @Field("phone") String phone,
                                               @Field("email") String email, @Field("password") String password,
                                               @Field("device") String device);

    @FormUrlEncoded
    @POST("api/v1/auth/login")
    Observable<Response<TokenEntity>> login(@Field("login") String login, @Field("password") String password,
                                            @Field("device") String device);

    /** provider: google, facebook or vk; token: the provider's token for the account. */
    @FormUrlEncoded
    @POST("api/v1/auth/social")
    Observable<Response<TokenEntity>> loginSocial(@Field("provider") String provider, @Field("token") String token,
                                                  @Field("device") String device);

    @FormUrlEncoded
    @POST("api/v1/auth/refresh")
    Observable<Response<TokenEntity>> refreshToken(@Field("refresh_token") String refreshToken);

    /** login: the account's email or phone; the answer holds the token that lets the password be set. */
    @FormUrlEncoded
    @POST("api/v1/auth/password/recovery")
    Observable<Response<RecoveryEntity>> recoveryPassword(@Field("login") String login);

    @FormUrlEncoded
    @POST("api/v1/auth/password/reset")
    Observable<Response<Void>> resetPassword(@Field("recovery_token") String recoveryToken,
                                             @Field("password") String password);
}
