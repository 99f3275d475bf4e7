package com.zb.yuepin;

import android.app.Application;
import android.content.ContextWrapper;

import com.blankj.utilcode.util.Utils;
import com.pixplicity.easyprefs.library.Prefs;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .build();
    }
}
