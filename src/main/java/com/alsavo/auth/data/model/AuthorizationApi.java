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
}
