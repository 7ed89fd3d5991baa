/*
 * Answers true when there is no ConnectivityManager, no active network, or an active network that
 * is not connected, so any of these three cases counts as disconnected.
 */
package com.alsavo.auction.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityUtil {

    private ConnectivityUtil() {
    }

    /**
     * True when no network is connected (needs ACCESS_NETWORK_STATE).
     */
    public static boolean isDisconnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
