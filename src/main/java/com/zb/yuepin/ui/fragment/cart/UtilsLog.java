/*
 * Writes info-level log lines under one fixed cart tag.
 */
package com.zb.yuepin.ui.fragment.cart;

import android.util.Log;

public class UtilsLog {
    private static final String TAG = "ShopCart";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
