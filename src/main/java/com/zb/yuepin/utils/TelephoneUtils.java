/*
 * Reports whether the active network is a connected WiFi link, and returns false when the
 * connectivity service or an active network is missing.
 */
package com.zb.yuepin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TelephoneUtils {

    /**
     * 当前是否连着 WiFi
     */
    public static boolean isWifiEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected mobile-data network returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
