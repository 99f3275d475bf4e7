// Stand-in for KLog (not served by the registry): hands each message on to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        StringBuilder text = new StringBuilder();
        for (Object o : objects) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(o);
        }
        Log.d(tag, text.toString());
    }

    /**
     * The JSON is logged exactly as given, whereas KLog pretty-prints it with indentation.
     */
    public static void json(String json) {
        Log.d(DEFAULT_TAG, String.valueOf(json));
    }

    public static void json(String tag, String json) {
        Log.d(tag, String.valueOf(json));
    }
}
