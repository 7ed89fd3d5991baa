// Stand-in for FirebaseInstanceId of Firebase instance id (firebase-iid; served only
// AndroidX-based). Push delivery can't be had here: the token is made once per install on the
// device and kept in the app's preferences, and handed out through the served play-services-tasks
// Task API.
package com.google.firebase.iid;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences preferences;

    private FirebaseInstanceId(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The instance of the running application. */
    public static FirebaseInstanceId getInstance() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new FirebaseInstanceId(application.getSharedPreferences(PREFERENCES, 0));
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String token;
        synchronized (FirebaseInstanceId.class) {
            String kept = preferences.getString(KEY_TOKEN, null);
            if (kept == null) {
                kept = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_TOKEN, kept).apply();
            }
            token = kept;
        }
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
