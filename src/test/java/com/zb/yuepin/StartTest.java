/*
 * Checks the launch path: the splash countdown or its skip link leads to MainActivity with five
 * bottom tabs. Without a login, the cart and profile tabs open LoginActivity and leave the
 * selection where it was. selected reads the selected state from the parent of a tab's label view
 * in bottomBar.
 */
package com.zb.yuepin;

import android.view.View;
import android.widget.TextView;

import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private static boolean selected(MainActivity main, String tab) {
        // The view withText returns is the label; its parent is the tab item that holds the
        // selected state.
        return ((View) withText(main.findViewById(R.id.bottomBar), tab).getParent()).isSelected();
    }

    @Test
    public void splashCountsDownIntoTheFiveTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView count = splash.findViewById(R.id.tv_count);
        // The counter starts at 3 and drops by one per second; after 3100 ms in all the splash has
        // finished itself.
        assertEquals("3", count.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("2", count.getText().toString());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        for (String tab : new String[]{"首页", "分类", "悦享家", "购物车", "我的"}) {
            assertTrue(tab, shows(root, tab));
        }
        // The category heading appears only while the category tab is picked and is gone on the
        // next tab, so tabs swap their content.
        assertFalse(shows(root, "品类"));
        tap(root, "分类");
        assertTrue(shows(root, "品类"));
        tap(root, "悦享家");
        waitUntil(() -> shows(root, "120 平北欧三居"));
        assertFalse(shows(root, "品类"));
        // Each gated tab must open LoginActivity and keep the previous tab selected instead of the
        // tapped one.
        for (String gated : new String[]{"购物车", "我的"}) {
            tap(root, gated);
            next(main, LoginActivity.class);
            assertTrue(selected(main, "悦享家"));
            assertFalse(selected(main, gated));
        }
    }

    @Test
    public void skipOpensTheTabsWithAStoredLogin() {
        // With a stored login, skip finishes the splash at once, and both gated tabs select
        // normally with no login screen started.
        loginSeededUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(splash.getWindow().getDecorView(), "跳过");
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        tap(root, "购物车");
        assertTrue(selected(main, "购物车"));
        tap(root, "我的");
        assertTrue(selected(main, "我的"));
        waitUntil(() -> shows(root, "悦品会员"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
