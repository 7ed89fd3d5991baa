package com.alsavo.auth.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to sign-up, sign-in and refresh: a token pair and the user it belongs to.
 */
public class TokenEntity {

    @Expose @SerializedName("access_token") String mAccessToken;
    @Expose @SerializedName("refresh_token") String mRefreshToken;
    @Expose @SerializedName("token_type") String mTokenType;
    @Expose @SerializedName("user") UserEntity mUser;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public UserEntity getUser() {
        return mUser;
    }
}
