/*
 * Covers SMS-code login end to end. Each login requests a code, reads the code the shared test
 * server issued for that number, fills the form and checks what the app stores in Prefs. type and
 * click act on view ids of a given activity, and click drains the main looper so work posted by
 * the click runs before the next step. toastIs waits on the text of the latest toast. The tests
 * cover the splash-to-cart gate, each validation message in order, and how an invite code links a
 * new account to its inviter.
 */
package com.zb.yuepin;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.MyTuiJianRenActivity;
import com.zb.yuepin.ui.activity.SplashActivity;
import com.zb.yuepin.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void toastIs(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on a new 登录 screen and logs in with the code the server sent. */
    private LoginActivity login(String mobile, String incode) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, mobile);
        // Clearing toasts first keeps a success toast from an earlier login in the same test from
        // satisfying this wait.
        ShadowToast.reset();
        click(a, R.id.tv_yanzhengma);
        toastIs("验证码发送成功");
        // The code is read from the server's record for this number only after the success toast,
        // so the request has already been answered.
        type(a, R.id.et_yanzhengma, server.lastCode(mobile));
        type(a, R.id.et_incode, incode);
        click(a, R.id.tv_login);
        return a;
    }

    @Test
    public void smsLoginFromTheStartOpensTheCart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash, R.id.view_tiaoguo);
        MainActivity main = next(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        // While logged out, the cart tab opens LoginActivity instead of switching tabs.
        tap(root, "购物车");
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_xieyi);
        assertTrue(shows(next(login, WebActivity.class).getWindow().getDecorView(), "注册协议"));
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.tv_yanzhengma);
        toastIs("验证码发送成功");
        // Advancing the clock one second moves the resend countdown on the code button to "59s".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", ((TextView) login.findViewById(R.id.tv_yanzhengma)).getText().toString());
        type(login, R.id.et_yanzhengma, server.lastCode("13800138000"));
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        // Only the mobile number is kept in Prefs, and the package-named SharedPreferences must
        // hold no password or salt key.
        assertEquals("13800138000", Prefs.getString("USER_MOBILE", ""));
        assertFalse(main.getSharedPreferences(main.getPackageName(), 0).contains("USER_PASSWORD"));
        assertFalse(main.getSharedPreferences(main.getPackageName(), 0).contains("USER_SALT"));
        // Once logged in, the same tap starts no activity and instead selects the cart tab in the
        // bottom bar.
        tap(root, "购物车");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(((View) withText(main.findViewById(R.id.bottomBar), "购物车").getParent()).isSelected());
    }

    @Test
    public void badPhoneMissingOrWrongCodeAreRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks come in this order: empty phone, malformed phone, missing code, a code typed
        // before any was requested, wrong code, unknown invite code, each stopping with its own
        // toast.
        click(a, R.id.tv_yanzhengma);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "12345");
        click(a, R.id.tv_yanzhengma);
        assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_login);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13800138000");
        click(a, R.id.tv_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_yanzhengma, "123456");
        click(a, R.id.tv_login);
        toastIs("请先获取验证码");
        click(a, R.id.tv_yanzhengma);
        toastIs("验证码发送成功");
        String code = server.lastCode("13800138000");
        // Picks a wrong code that cannot match the issued one: if the server sent 123456 the test
        // types 654321.
        type(a, R.id.et_yanzhengma, code.equals("123456") ? "654321" : "123456");
        click(a, R.id.tv_login);
        toastIs("验证码错误");
        type(a, R.id.et_yanzhengma, code);
        type(a, R.id.et_incode, "YP9999");
        click(a, R.id.tv_login);
        toastIs("邀请码不存在");
        // A refused login leaves the screen open and stores no UID.
        assertFalse(a.isFinishing());
        assertEquals("", Prefs.getString("USER_UID", ""));
    }

    @Test
    public void newUserIsLinkedToTheInviterAndKeepsHisAccountOnReturn() {
        // A new number logging in with the seeded user's invite code gets a UID other than "1".
        // Its default nickname ends with the number's last four digits: 8000 for 13800138000.
        LoginActivity first = login("13800138000", "YP1001");
        waitUntil(first::isFinishing);
        String uid = Prefs.getString("USER_UID", "");
        assertNotEquals("1", uid);
        assertEquals("悦品8000", Prefs.getString("USER_NICKNAME", ""));
        // Logging in again without an invite code must reuse that account and keep the same UID.
        LoginActivity again = login("13800138000", "");
        waitUntil(again::isFinishing);
        assertEquals(uid, Prefs.getString("USER_UID", ""));
        // After switching to the seeded inviter, the referrals list must show the new user's
        // nickname.
        loginSeededUser();
        View referrals = Robolectric.buildActivity(MyTuiJianRenActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> shows(referrals, "悦品8000"));
    }
}
