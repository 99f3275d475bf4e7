// Stand-in for utilcode's Utils (not served by the registry): holds the application context the other utilities need.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new IllegalStateException("Utils is not initialised: call Utils.init(application) in Application.onCreate");
        }
        return sApp;
    }
}
