package com.zb.yuepin;

import android.view.View;

import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashCountsDownIntoTheFiveTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        for (String tab : new String[]{"首页", "分类", "悦享家", "购物车", "我的"}) {
            assertTrue(tab, shows(root, tab));
        }
        tap(root, "购物车");
        next(main, LoginActivity.class);
    }
}
