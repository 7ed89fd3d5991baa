/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt): hands back a provider token for a
 * stand-in Google account, or reports a cancel (see AccountChoice).
 */
package signin;

import android.app.Activity;

public final class GoogleSignIn {

    public static final String PROVIDER = "google";

    public static void signIn(Activity activity, AccountChoice.Callback callback) {
        AccountChoice.show(activity, PROVIDER, "1001", "Анна Смирнова", "anna@google.example", callback);
    }
}
