/*
 * Reads the active network from ConnectivityManager through active(), which returns null when the
 * service or an active network is missing. Both public checks treat that null, or a network that
 * is not yet connected, as offline. getNetWorkState then splits connected networks into Wi-Fi and
 * everything else.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public class NetUtils {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** NETWORK_WIFI, NETWORK_MOBILE or NETWORK_NONE. */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        // Any connected type other than Wi-Fi, Ethernet for instance, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
