// Stand-in for EasyPrefs (not served by the registry): static access to one SharedPreferences file, set up once by the application.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    private static SharedPreferences sPrefs;

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        if (sPrefs == null) {
            throw new IllegalStateException("Prefs is not built: call new Prefs.Builder()...build() in Application.onCreate");
        }
        return sPrefs;
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    public static final class Builder {

        private Context context;
        private String prefsName;
        private int mode = Context.MODE_PRIVATE;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public void build() {
            // Only a null name falls back to the package name; EasyPrefs also falls back to it
            // when the name is empty.
            String name = prefsName != null ? prefsName : context.getPackageName();
            sPrefs = context.getSharedPreferences(name, mode);
        }
    }
}
