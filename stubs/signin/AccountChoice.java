/*
 * Stand-in for the account choice of the social sign-in services (Google, Facebook, VK), which are
 * not rebuilt: a dialog offers the provider's one stand-in account, or a cancel. Shared by
 * GoogleSignIn, FacebookSignIn and VkSignIn.
 */
package signin;

import android.app.Activity;
import android.app.AlertDialog;

public final class AccountChoice {

    /** What the provider's sign-in hands back. */
    public interface Callback {
        /** token: the provider's token for the account, "provider:account id:name:email". */
        void onSignedIn(String token);

        void onCancelled();
    }

    private AccountChoice() {
    }

    static void show(Activity activity, String provider, String accountId, String name, String email,
                     Callback callback) {
        String token = provider + ":" + accountId + ":" + name + ":" + email;
        new AlertDialog.Builder(activity)
                .setTitle(provider)
                .setItems(new String[]{name + " (" + email + ")"}, (dialog, which) -> callback.onSignedIn(token))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancelled())
                .setOnCancelListener(dialog -> callback.onCancelled())
                .show();
    }
}
