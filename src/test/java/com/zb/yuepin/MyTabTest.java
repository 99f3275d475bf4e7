/*
 * Tests the seeded user's 我的 tab and the personal-info, address and about screens it leads to.
 * MainActivity and AddressActivity are held as ActivityControllers so tests can drive them through
 * pause, resume or restart to force a reload. userInfo builds on myTab and addresses builds on
 * userInfo, each returning once seeded data is on screen. save, confirm and defaultRow handle the
 * address form, MaterialDialog prompts and which row carries the 默认 badge.
 */
package com.zb.yuepin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.pixplicity.easyprefs.library.Prefs;
import com.zb.yuepin.ui.activity.AddAddressActivity;
import com.zb.yuepin.ui.activity.AddressActivity;
import com.zb.yuepin.ui.activity.EditAddressActivity;
import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.UserInfoActivity;
import com.zb.yuepin.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends AppTest {

    private ActivityController<MainActivity> main;
    private View root;

    private void myTab() {
        loginSeededUser();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        root = main.get().getWindow().getDecorView();
        tap(root, "我的");
        waitUntil(() -> shows(root, "悦品会员"));
    }

    /** 个人中心, opened from the header of the seeded user's 我的 tab. */
    private UserInfoActivity userInfo() {
        myTab();
        main.get().findViewById(R.id.view_info).performClick();
        UserInfoActivity info = next(main.get(), UserInfoActivity.class);
        waitUntil(() -> shows(info.getWindow().getDecorView(), "13900000000"));
        return info;
    }

    private ActivityController<AddressActivity> addresses() {
        UserInfoActivity info = userInfo();
        // Building the list from the intent the info screen started keeps its lifecycle under the
        // test's control.
        info.findViewById(R.id.tv_address).performClick();
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        waitUntil(() -> shows(list.get().getWindow().getDecorView(), "张三    13900000000"));
        return list;
    }

    /** Fills the address form, saves it and comes back to the reloaded list. */
    private static void save(ActivityController<AddressActivity> list, Activity form, boolean isDefault, String... fields) {
        // Fields fill these ids in order; passing none leaves the form as loaded and only sets the
        // checkbox.
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_region, R.id.et_address};
        for (int i = 0; i < fields.length; i++) ((TextView) form.findViewById(ids[i])).setText(fields[i]);
        ((CheckBox) form.findViewById(R.id.ck_default)).setChecked(isDefault);
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        // Resuming the list makes it reload. Waiting for OkGo to have no running calls and then
        // draining the main looper shows the response before the caller reads the list.
        list.pause().resume();
        waitUntil(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** The row text just before the shown 默认 badge. */
    private static String defaultRow(View root) {
        List<String> t = texts(root);
        // If no row carries 默认, indexOf gives -1 and get(-2) throws, so a missing default also
        // fails the test.
        return t.get(t.indexOf("默认") - 1);
    }

    private static void confirm(String input) {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // null skips the input field, for confirm-only dialogs.
        if (input != null) d.getInputEditText().setText(input);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of v's view tree, returning the first WebView found or null.
     */
    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void newNicknameIsSavedAndShownOnMyTab() {
        UserInfoActivity info = userInfo();
        info.findViewById(R.id.tv_nickname).performClick();
        confirm("小悦");
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(info.getWindow().getDecorView(), "小悦"));
        info.finish();
        // Stopping and restarting main makes the 我的 tab pick up the new nickname.
        main.pause().stop().restart().resume();
        waitUntil(() -> shows(root, "小悦"));
    }

    @Test
    public void logoutGatesTheTabsAgain() {
        UserInfoActivity info = userInfo();
        tap(info.getWindow().getDecorView(), "退出登录");
        confirm(null);
        // Logout finishes main, clears the stored UID and starts a new MainActivity from the info
        // screen, where both gated tabs lead to login again.
        assertTrue(main.get().isFinishing());
        assertEquals("", Prefs.getString("USER_UID", ""));
        MainActivity fresh = next(info, MainActivity.class);
        for (String tab : new String[]{"购物车", "我的"}) {
            tap(fresh.getWindow().getDecorView(), tab);
            next(fresh, LoginActivity.class);
        }
    }

    @Test
    public void addThenEditAnAddress() {
        ActivityController<AddressActivity> list = addresses();
        View lr = list.get().getWindow().getDecorView();
        tap(lr, "新增收货地址");
        save(list, next(list.get(), AddAddressActivity.class), false, "李四", "13700000000", "上海市 浦东新区", "世纪大道 1 号");
        waitUntil(() -> shows(lr, "李四    13700000000"));
        // A new address saved as non-default leaves the seeded address as the default.
        assertEquals("张三    13900000000", defaultRow(lr));
        tap(lr, "李四    13700000000");
        EditAddressActivity edit = next(list.get(), EditAddressActivity.class);
        // The edit form is prefilled from the tapped row, and saving a changed street updates the
        // list.
        assertEquals("上海市 浦东新区", ((TextView) edit.findViewById(R.id.et_region)).getText().toString());
        save(list, edit, false, "李四", "13700000000", "上海市 浦东新区", "世纪大道 2 号");
        waitUntil(() -> texts(lr).toString().contains("世纪大道 2 号"));
    }

    @Test
    public void theDefaultAddressMovesButIsNeverLeftUnset() {
        ActivityController<AddressActivity> list = addresses();
        View lr = list.get().getWindow().getDecorView();
        tap(lr, "新增收货地址");
        save(list, next(list.get(), AddAddressActivity.class), true, "李四", "13700000000", "上海市 浦东新区", "世纪大道 1 号");
        waitUntil(() -> shows(lr, "李四    13700000000"));
        // Saving with the box checked moves the 默认 badge to the new address.
        assertEquals("李四    13700000000", defaultRow(lr));
        tap(lr, "李四    13700000000");
        EditAddressActivity edit = next(list.get(), EditAddressActivity.class);
        assertTrue(((CheckBox) edit.findViewById(R.id.ck_default)).isChecked());
        // Saving the edit form with the box unchecked and no field changed must not leave the list
        // without a default, so the new address keeps the badge.
        save(list, edit, false);
        assertEquals("李四    13700000000", defaultRow(lr));
    }

    @Test
    public void aboutUsOpensItsPage() {
        myTab();
        tap(root, "关于我们");
        WebActivity page = next(main.get(), WebActivity.class);
        assertTrue(shows(page.getWindow().getDecorView(), "关于我们"));
        WebView web = web(page.getWindow().getDecorView());
        assertEquals("http://www.mall.example/mobile/about.html", shadowOf(web).getLastLoadedUrl());
        // No JavaScript is evaluated until the page finishes, and onPageFinished then evaluates
        // callByAndroid().
        assertEquals(null, shadowOf(web).getLastEvaluatedJavascript());
        web.getWebViewClient().onPageFinished(web, "http://www.mall.example/mobile/about.html");
        assertEquals("callByAndroid()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
