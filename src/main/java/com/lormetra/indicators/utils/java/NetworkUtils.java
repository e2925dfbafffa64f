/*
 * Answers whether the device has a connected active network, using ConnectivityManager's active
 * NetworkInfo.
 */
package com.lormetra.indicators.utils.java;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection now.
 */
public class NetworkUtils {

    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected means a link is up, not that a server can be reached.
        return info != null && info.isConnected();
    }
}
