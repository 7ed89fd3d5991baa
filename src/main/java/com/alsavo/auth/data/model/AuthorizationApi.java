package com.alsavo.auth.data.model;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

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

    @POST("api/v1/auth/logout")
    Observable<Response<Void>> logout();

    @GET("api/v1/users/me")
    Observable<Response<UserEntity>> getUser();

    /** fields: any of full_name; email or phone with password; gender; birth_date (YYYY-MM-DD). */
    @FormUrlEncoded
    @PUT("api/v1/users/me")
    Observable<Response<UserEntity>> updateUser(@FieldMap Map<String, String> fields);

    @Multipart
    @POST("api/v1/users/me/picture")
    Observable<Response<UserEntity>> uploadPicture(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @PUT("api/v1/users/me/password")
    Observable<Response<Void>> changePassword(@Field("password") String password,
                                              @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("api/v1/users/me/delete")
    Observable<Response<Void>> deleteAccount(@Field("password") String password);

    /** Newest first. */
    @GET("api/v1/users/me/sessions")
    Observable<Response<List<SessionEntity>>> getSessions();

    /** Ends every session of the user, this one too. */
    @DELETE("api/v1/users/me/sessions")
    Observable<Response<Void>> logoutAll();
}
