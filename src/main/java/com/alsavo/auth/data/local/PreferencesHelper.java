/*
 * Keeps everything in one private SharedPreferences file under fixed keys. The session is three
 * token strings plus the user as Gson JSON; the look is an int theme and a string language. Every
 * write uses apply(), so memory is updated at once and disk later. clearSession removes the four
 * session keys but keeps theme and language.
 */
package com.alsavo.auth.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.data.model.UserEntity;
import com.google.gson.Gson;

/**
 * The stored session (token pair, signed-in user) and the look of the auth screens (theme, language).
 */
public class PreferencesHelper {

    private static final String PREF_FILE_NAME = "auth_preferences";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_USER = "user";
    private static final String KEY_THEME = "theme";
    private static final String KEY_LANGUAGE = "language";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public PreferencesHelper(Context context) {
        mPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveSession(TokenEntity token) {
        // putString with null removes the key, so a token without an access token leaves
        // hasSession false, and a missing token type later reads as "Bearer".
        mPreferences.edit()
                .putString(KEY_ACCESS_TOKEN, token.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                .putString(KEY_TOKEN_TYPE, token.getTokenType())
                .apply();
        // A token without a user stores the JSON "null", which getUser reads back as null.
        saveUser(token.getUser());
    }

    public void saveUser(UserEntity user) {
        mPreferences.edit().putString(KEY_USER, mGson.toJson(user)).apply();
    }

    /** The signed-in user, or null. */
    public UserEntity getUser() {
        // With no stored user the string is null, and Gson.fromJson(null) returns null.
        return mGson.fromJson(mPreferences.getString(KEY_USER, null), UserEntity.class);
    }

    public boolean hasSession() {
        // Only the presence of the key counts, so even an empty access token counts as a session.
        return mPreferences.contains(KEY_ACCESS_TOKEN);
    }

    /** The authorization header value ("Bearer ..."), or "" without a session. */
    public String getToken() {
        if (!hasSession()) return "";
        // Type "Bearer" and token "abc" give "Bearer abc".
        return mPreferences.getString(KEY_TOKEN_TYPE, "Bearer") + " " + mPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public String getRefreshToken() {
        return mPreferences.getString(KEY_REFRESH_TOKEN, "");
    }

    public void clearSession() {
        mPreferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_TOKEN_TYPE)
                .remove(KEY_USER).apply();
    }

    public void clear() {
        // Also drops theme and language, so the auth screens fall back to their defaults.
        mPreferences.edit().clear().apply();
    }

    public void setTheme(int theme) {
        mPreferences.edit().putInt(KEY_THEME, theme).apply();
    }

    /** The theme the host asked for, or 0. */
    public int getTheme() {
        return mPreferences.getInt(KEY_THEME, 0);
    }

    public void setLanguage(String language) {
        mPreferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The language the host asked for, or null. */
    public String getLanguage() {
        return mPreferences.getString(KEY_LANGUAGE, null);
    }
}
