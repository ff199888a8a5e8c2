/*
 * Classifies the device's active network connection into three states, and derives the Wi-Fi check
 * from that.
 */
package com.syverex.la.kernal.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public enum NETWORK_STATE {
        WIFI, MOBILE, OFFLINE
    }

    /**
     * The active connection: WIFI, MOBILE for any other connected network, OFFLINE when none is
     * connected.
     */
    public static NETWORK_STATE getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is still connecting, or no active network at all, counts as OFFLINE.
        if (info == null || !info.isConnected()) {
            return NETWORK_STATE.OFFLINE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_STATE.WIFI : NETWORK_STATE.MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkState(context) == NETWORK_STATE.WIFI;
    }
}
