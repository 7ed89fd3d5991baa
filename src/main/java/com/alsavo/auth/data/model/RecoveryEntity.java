package com.alsavo.auth.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a recovery request: the token that lets the account's password be set.
 */
public class RecoveryEntity {

    @Expose @SerializedName("recovery_token") String mRecoveryToken;

    public String getRecoveryToken() {
        return mRecoveryToken;
    }
}
