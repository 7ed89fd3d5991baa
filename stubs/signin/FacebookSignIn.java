/*
 * Stand-in for Facebook sign-in (a sign-in service, not rebuilt): hands back a provider token for a
 * stand-in Facebook account, or reports a cancel (see AccountChoice).
 */
package signin;

import android.app.Activity;

public final class FacebookSignIn {

    public static final String PROVIDER = "facebook";

    public static void signIn(Activity activity, AccountChoice.Callback callback) {
        AccountChoice.show(activity, PROVIDER, "2002", "Борис Иванов", "boris@facebook.example", callback);
    }
}
