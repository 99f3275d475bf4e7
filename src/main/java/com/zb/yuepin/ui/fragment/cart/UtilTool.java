/*
 * Shows a short toast with the given text; the cart adapter uses it for invalid count input.
 */
package com.zb.yuepin.ui.fragment.cart;

import android.content.Context;
import android.widget.Toast;

public class UtilTool {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
