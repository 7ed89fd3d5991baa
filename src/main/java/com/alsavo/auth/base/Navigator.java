/*
 * Both methods act at once on the given activity. startActivity sends a plain explicit Intent, and
 * replaceFragment swaps out whatever occupies containerId. With addToBackStack, Back restores the
 * previous fragment; without it, the old fragment is gone.
 */
package com.alsavo.auth.base;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Opens the auth screens: activities, and fragments inside a container activity.
 */
public class Navigator {

    public void startActivity(Activity activity, Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public void replaceFragment(FragmentActivity activity, @IdRes int containerId, Fragment fragment,
                                boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        // commit() is asynchronous: the new fragment is attached later, not when this returns.
        transaction.commit();
    }
}
