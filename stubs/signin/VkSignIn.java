/*
 * Stand-in for VK sign-in (a sign-in service, not rebuilt): hands back a provider token for a
 * stand-in VK account, or reports a cancel (see AccountChoice).
 */
package signin;

import android.app.Activity;

public final class VkSignIn {

    public static final String PROVIDER = "vk";

    public static void signIn(Activity activity, AccountChoice.Callback callback) {
        AccountChoice.show(activity, PROVIDER, "3003", "Вера Петрова", "vera@vk.example", callback);
    }
}
