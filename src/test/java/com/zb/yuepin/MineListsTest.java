/*
 * Exercises the lists under the 我的 tab: favourites, coupons by state, referrals and rebate
 * withdrawals, plus a checkout whose coupon changes state. openMy fills the main and root fields
 * that the coupons and rebates helpers reuse, so it has to run before them. page finds the visible
 * fragment of a tabbed activity, click drains the main looper after a click, and dialog returns
 * the latest dialog's window. Most tests log in the seeded user first, but the referral test
 * starts logged out so that 我的 leads to the login screen.
 */
package com.zb.yuepin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.zb.yuepin.ui.activity.CreateOrderActivity;
import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.MyCollectActivity;
import com.zb.yuepin.ui.activity.MyFanLiActivity;
import com.zb.yuepin.ui.activity.MyQuanActivity;
import com.zb.yuepin.ui.activity.MyTuiJianRenActivity;
import com.zb.yuepin.ui.activity.PayActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.activity.TiXianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineListsTest extends AppTest {

    private MainActivity main;
    private View root;

    private void openMy() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        tap(root, "我的");
    }

    /**
     * Returns the view of the first fragment whose user-visible hint is set, which in these tabbed
     * activities is the page on screen. It returns null while none is visible yet, so callers
     * check for null before reading text.
     */
    private static View page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return f.getView();
        }
        return null;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Opens coupons from the 我的 tab, switches to tab, and returns once the visible page contains
     * shown.
     */
    private MyQuanActivity coupons(String tab, String shown) {
        tap(root, "优惠券");
        MyQuanActivity q = next(main, MyQuanActivity.class);
        tap(q.getWindow().getDecorView(), tab);
        waitUntil(() -> page(q) != null && shows(page(q), shown));
        return q;
    }

    @Test
    public void favouritesListOpensAProduct() {
        loginSeededUser();
        openMy();
        tap(root, "商品收藏");
        MyCollectActivity c = next(main, MyCollectActivity.class);
        View v = c.getWindow().getDecorView();
        waitUntil(() -> shows(v, "美式真皮沙发"));
        assertTrue(shows(v, "北欧推拉门衣柜"));
        tap(v, "美式真皮沙发");
        next(c, ProductsDetialActivity.class);
    }

    @Test
    public void couponsByStateAndAUsedOneMoves() {
        loginSeededUser();
        openMy();
        // Seeded coupons show ¥100 with a 3000 threshold under 未使用, ¥50 under 已使用, and an entry
        // under 已过期.
        MyQuanActivity q = coupons("未使用", "¥100");
        assertTrue(shows(page(q), "满3000元可用"));
        tap(q.getWindow().getDecorView(), "已使用");
        waitUntil(() -> shows(page(q), "¥50"));
        tap(q.getWindow().getDecorView(), "已过期");
        waitUntil(() -> shows(page(q), "使用期限:2018-01-01-2018-03-31"));

        // Checking out the two items in childId, ¥5598.00 in total, with the 满1000减100 coupon and
        // home delivery must move that coupon to 已使用 beside the seeded ¥50. 未使用 then shows ¥300
        // but no longer ¥100.
        CreateOrderActivity order = open(CreateOrderActivity.class, new Intent().putExtra("childId", "1001,1009"));
        View o = order.getWindow().getDecorView();
        waitUntil(() -> shows(o, "¥5598.00"));
        click(order, R.id.tv_youhui);
        tap(dialog(), "满1000减100");
        click(order, R.id.tv_choose);
        tap(dialog(), "送货上门");
        tap(o, "提交订单");
        waitUntil(order::isFinishing);
        next(order, PayActivity.class);
        MyQuanActivity used = coupons("已使用", "¥100");
        assertTrue(shows(page(used), "¥50"));
        tap(used.getWindow().getDecorView(), "未使用");
        waitUntil(() -> shows(page(used), "¥300"));
        assertFalse(shows(page(used), "¥100"));
    }

    @Test
    public void referralsListTheUserWhoLoggedInWithTheInviteCode() {
        openMy();
        // With nobody logged in, the 我的 tab opens login, and a new user logs in there with the
        // seeded user's invite code.
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        tap(login.getWindow().getDecorView(), "获取验证码");
        waitUntil(() -> server.lastCode("13800138000") != null);
        ((EditText) login.findViewById(R.id.et_yanzhengma)).setText(server.lastCode("13800138000"));
        ((EditText) login.findViewById(R.id.et_incode)).setText("YP1001");
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        // After switching to the inviter, the referrals list must show the new nickname with a
        // registration time.
        loginSeededUser();
        tap(root, "我的");
        tap(root, "我的推荐");
        View v = next(main, MyTuiJianRenActivity.class).getWindow().getDecorView();
        waitUntil(() -> shows(v, "悦品8000"));
        assertTrue(texts(v).stream().anyMatch(t -> t.startsWith("注册时间:")));
    }

    /**
     * Builds the rebate screen from the intent that 推荐返利 started. It goes through a controller so
     * a test can pause and resume it to force a reload, and returns once the withdrawable balance
     * ¥  268.00 is shown.
     */
    private ActivityController<MyFanLiActivity> rebates() {
        loginSeededUser();
        openMy();
        tap(root, "推荐返利");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<MyFanLiActivity> c = Robolectric.buildActivity(MyFanLiActivity.class, intent).setup();
        waitUntil(() -> shows(c.get().getWindow().getDecorView(), "¥  268.00"));
        return c;
    }

    private static void withdraw(TiXianActivity t, String amount, String account) {
        ((EditText) t.findViewById(R.id.et_tixian)).setText(amount);
        ((EditText) t.findViewById(R.id.et_alipay)).setText(account);
        click(t, R.id.tv_tixian);
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsLogged() {
        ActivityController<MyFanLiActivity> c = rebates();
        MyFanLiActivity f = c.get();
        View v = f.getWindow().getDecorView();
        assertTrue(shows(v, "¥  568.00"));
        tap(v, "提现");
        TiXianActivity t = next(f, TiXianActivity.class);
        // 全部提现 copies the whole withdrawable balance into the amount field.
        tap(t.getWindow().getDecorView(), "全部提现");
        assertEquals("268.00", ((EditText) t.findViewById(R.id.et_tixian)).getText().toString());
        withdraw(t, "100", "user@example.com");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(shows(dialog(), "提现申请已提交，等待到账"));
        tap(dialog(), "确认");
        assertTrue(t.isFinishing());
        // Pausing and resuming the rebate screen reloads it: 268.00 minus the 100 withdrawn leaves
        // 168.00.
        c.pause().resume();
        waitUntil(() -> shows(v, "¥  168.00"));
        tap(v, "提现记录");
        waitUntil(() -> shows(page(f), "提现至支付宝 user@example.com"));
        assertTrue(shows(page(f), "¥100.00"));
    }

    @Test
    public void withdrawalIsRefusedOverTheBalanceOrIncomplete() {
        MyFanLiActivity f = rebates().get();
        tap(f.getWindow().getDecorView(), "提现");
        TiXianActivity t = next(f, TiXianActivity.class);
        // 268.01 is one cent over the balance. It, an empty amount and an empty account are each
        // refused with their own toast, and no dialog appears.
        withdraw(t, "268.01", "user@example.com");
        assertEquals("输入金额不能超过可提现余额", ShadowToast.getTextOfLatestToast());
        withdraw(t, "", "user@example.com");
        assertEquals("请填写提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(t, "268", "");
        assertEquals("请填写支付宝账号", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // The amount field still holds 268 from the last call, so only the account is refilled.
        // Clicking without idling lets the test see the button disabled while the refused request
        // is in flight, and enabled again after the failure toast.
        server.refuse("withdraw");
        ((EditText) t.findViewById(R.id.et_alipay)).setText("user@example.com");
        t.findViewById(R.id.tv_tixian).performClick();
        assertFalse(t.findViewById(R.id.tv_tixian).isEnabled());
        waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(t.findViewById(R.id.tv_tixian).isEnabled());
    }

    @Test
    public void aFailedFavouritesPageIsAskedForAgain() throws IOException {
        loginSeededUser();
        // Adds favourites for pids 1001 to 1010 as user 1 through the app's own OkGo client before
        // the list opens, so the first page fills with 10 rows.
        for (int pid = 1001; pid <= 1010; pid++) {
            OkGo.getOkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "?method=addtofavorite&uid=1&pid=" + pid)
                    .post(RequestBody.create(null, "")).build()).execute().close();
        }
        MyCollectActivity c = open(MyCollectActivity.class, new Intent());
        RecyclerView list = c.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The expected 11 afterwards means the failed page was asked for again and its row
        // appended.
        loadMoreAfterAFailure(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
