/*
 * Answers network questions from ConnectivityManager and system properties, reading current state
 * on every call; each check returns false rather than failing when the system service is missing.
 */
package com.midp.fwk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Network state queries: connectivity, VPN transport and a system HTTP proxy.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network this is null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // A VPN counts only when the active network itself carries the VPN transport.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isProxyActive() {
        // Only the http.proxyHost property is read; an empty or absent host means no proxy.
        String host = System.getProperty("http.proxyHost");
        return !TextUtils.isEmpty(host);
    }
}
