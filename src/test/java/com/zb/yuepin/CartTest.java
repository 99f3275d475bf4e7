/*
 * Robolectric tests, run against the AppTest shop server, that drive the cart tab, order creation,
 * address choosing and payment. They tap views found by their shown text and check results both on
 * screen and through form posts sent straight to the server. Helpers open the cart for a user id,
 * find the list row holding a text, pick items from choice dialogs, and summarise the server cart
 * as pid×count pairs. payment is static so the AuthTask shadow, which Robolectric creates, can
 * reach the running test's server.
 */
package com.zb.yuepin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.pixplicity.easyprefs.library.Prefs;
import com.zb.yuepin.event.RefreshCartEvent;
import com.zb.yuepin.ui.activity.AddAddressActivity;
import com.zb.yuepin.ui.activity.AddressChooseActivity;
import com.zb.yuepin.ui.activity.CreateOrderActivity;
import com.zb.yuepin.ui.activity.OrderDetailActivity;
import com.zb.yuepin.ui.activity.PayActivity;
import com.zb.yuepin.ui.activity.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Makes the emulated screen 1500dp tall. List views create only the rows that fit, and the text
 * helpers search only among views that exist.
 */
@Config(qualifiers = "h1500dp")
public class CartTest extends AppTest {
    /**
     * Set by a test before paying and run inside the shadowed authV2, so the server records the
     * payment at the moment the payment SDK call happens.
     */
    private static Runnable payment;

    @Test
    public void cartChecksCountsAndDeletesOnTheServer() {
        View root = cart("1").getWindow().getDecorView();
        // User 1's seeded cart holds three items from two shops.
        assertTrue(texts(root).containsAll(Arrays.asList("购物车(3)", "北木家居", "素然", "现代轻奢电视柜")));
        // With nothing checked, checkout, favourite and share each refuse with a toast. 管理
        // switches the bottom bar to its edit buttons, and 完成 switches it back.
        tap(root, "结算(0)");
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        tap(root, "管理");
        tap(root, "收藏");
        assertEquals("请选择要收藏的商品", ShadowToast.getTextOfLatestToast());
        tap(root, "分享");
        assertEquals("请选择要分享的商品", ShadowToast.getTextOfLatestToast());
        tap(root, "完成");
        tap(root, "全选");
        assertTrue(shows(root, "￥10996.00") && shows(root, "结算(3)"));
        // Unchecking the 素然 shop removes its 2 × 2699 = 5398 from 10996, leaving 5598 across two
        // items.
        click(row(root, "素然"), R.id.cb_group);
        assertTrue(shows(root, "￥5598.00") && shows(root, "结算(2)"));
        // Unchecking the table leaves only the sofa at 3999, which puts the table at 5598 − 3999 =
        // 1599.
        click(row(root, "北欧实木圆角茶几"), R.id.cb_child);
        assertTrue(shows(root, "￥3999.00") && shows(root, "结算(1)"));
        // Adding one sofa doubles that line to 7998.
        click(row(root, "北欧布艺三人沙发"), R.id.tv_add);
        assertTrue(shows(root, "￥7998.00"));
        // The cabinet stands at 2 before these two reduces. The expected server cart keeps 1013 at
        // 1, so the count stops at 1. The server updates are asynchronous, so waitUntil polls.
        click(row(root, "现代轻奢电视柜"), R.id.tv_reduce);
        click(row(root, "现代轻奢电视柜"), R.id.tv_reduce);
        waitUntil(() -> serverCart("1").equals("1001x2 1009x1 1013x1"));
        // Shop-level edit mode shows each row's delete button. Deleting the shop's only item
        // removes the whole shop group.
        click(row(root, "素然"), R.id.tv_group_edit);
        click(row(root, "现代轻奢电视柜"), R.id.tv_delete);
        waitUntil(() -> !shows(root, "素然"));
        assertEquals("1001x2 1009x1", serverCart("1"));
        tap(root, "管理");
        // Deleting the checked items in manage mode asks for confirmation in a dialog. After 确定
        // the checked sofa is gone and only the unchecked table, 1009, is left.
        root.findViewById(R.id.del_goods).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> serverCart("1").equals("1009x1"));
        waitUntil(() -> shows(root, "购物车(1)") && !shows(root, "北欧布艺三人沙发"));
    }

    @Test
    public void orderFromTheCartUsesItsCouponAndOpensPay() {
        MainActivity main = cart("1");
        View root = main.getWindow().getDecorView();
        tap(root, "全选");
        // Selecting all and then unchecking the table leaves the sofa and the two cabinets, so the
        // button reads 结算(2).
        click(row(root, "北欧实木圆角茶几"), R.id.cb_child);
        tap(root, "结算(2)");
        CreateOrderActivity order = next(main, CreateOrderActivity.class);
        View o = order.getWindow().getDecorView();
        // The order page loads asynchronously. Its total is 3999 + 5398 = 9397.
        waitUntil(() -> shows(o, "¥9397.00"));
        assertTrue(texts(o).containsAll(Arrays.asList("张三    13900000000", "北木家居", "¥3999.00", "素然", "x2", "¥5398.00")));
        // offers drops the dialog's first text, leaving the two coupons and the no-coupon choice.
        assertEquals(Arrays.asList("满1000减100", "满3000减300", "不使用优惠"), offers(order));
        // Submitting before a delivery method is chosen is refused with a toast.
        tap(o, "提交订单");
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        // Choosing stair-carry delivery reveals a line explaining its fee.
        choose(order.findViewById(R.id.tv_choose), "抬楼梯入户");
        assertTrue(shows(o, "抬楼费用说明"));
        choose(order.findViewById(R.id.tv_youhui), "满1000减100");
        // The first coupon takes 100 off: 9397 − 100 = 9297.
        assertTrue(shows(o, "¥9297.00"));
        tap(o, "提交订单");
        // Submission is asynchronous, so the test waits until the order screen starts its next
        // activity.
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayActivity pay = next(order, PayActivity.class);
        String osn = ((TextView) pay.findViewById(R.id.tv_order_number)).getText().toString();
        assertTrue(shows(pay.getWindow().getDecorView(), "¥9297.00"));
        // Asks the server for order 6 directly and checks that its osn is the number the pay
        // screen shows.
        assertTrue(post("method", "orderInfo", "uid", "1", "oid", "6").contains("\"osn\":\"" + osn + "\""));
        // The ordered items leave the server cart, and the cart tab, still alive in main, updates
        // to one item.
        waitUntil(() -> shows(root, "购物车(1)"));
        assertEquals("1009x1", serverCart("1"));
        tap(root, "全选");
        tap(root, "结算(1)");
        CreateOrderActivity again = next(main, CreateOrderActivity.class);
        waitUntil(() -> shows(again.getWindow().getDecorView(), "¥1599.00"));
        // For this second order, tapping the offer field opens no list; a toast says no offer is
        // available.
        again.findViewById(R.id.tv_youhui).performClick();
        assertEquals("暂无可用优惠", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderWithoutAddressTakesOneAddedInTheChooser() {
        // Registers a new user through code login, using the code the server issued, and puts one
        // item in that user's cart. The test relies on this login getting uid 2.
        post("method", "getCode", "mobile", "13800138000");
        post("method", "login", "mobile", "13800138000", "code", server.lastCode("13800138000"));
        post("method", "addcart", "uid", "2", "pid", "1009", "count", "1");
        MainActivity main = cart("2");
        tap(main.getWindow().getDecorView(), "全选");
        tap(main.getWindow().getDecorView(), "结算(1)");
        CreateOrderActivity order = next(main, CreateOrderActivity.class);
        // With no address on file, the order screen opens a dialog, and confirming it starts the
        // address chooser.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Intent choose = shadowOf(order).getNextStartedActivity();
        // The chooser is built from the captured intent and its controller is kept, so the test
        // can pause and resume it and later pass its result back.
        ActivityController<AddressChooseActivity> chooser = Robolectric.buildActivity(AddressChooseActivity.class, choose).setup();
        tap(chooser.get().getWindow().getDecorView(), "新增收货地址");
        AddAddressActivity add = next(chooser.get(), AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.et_name)).setText("李四");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13800138000");
        ((TextView) add.findViewById(R.id.et_region)).setText("上海市 浦东新区");
        ((TextView) add.findViewById(R.id.et_address)).setText("世纪大道 100 号");
        tap(add.getWindow().getDecorView(), "保存");
        // The add screen finishes only after the server has answered the save.
        waitUntil(add::isFinishing);
        // The test expects the chooser's list to reload on resume and so include the new address.
        chooser.pause().resume();
        View list = chooser.get().getWindow().getDecorView();
        waitUntil(() -> shows(list, "李四    13800138000"));
        tap(list, "李四    13800138000");
        assertTrue(chooser.get().isFinishing());
        // Robolectric does not route the chooser's result back on its own, so receiveResult
        // delivers it to the order screen.
        shadowOf(order).receiveResult(choose, shadowOf(chooser.get()).getResultCode(), shadowOf(chooser.get()).getResultIntent());
        View o = order.getWindow().getDecorView();
        assertTrue(shows(o, "李四    13800138000") && shows(o, "上海市 浦东新区  世纪大道 100 号"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        // Without the PaidAuthTask shadow, the payment call does not report success, so the pay
        // screen shows 支付失败 and order 5 stays awaiting payment.
        PayActivity pay = payFromDetails();
        View p = pay.getWindow().getDecorView();
        assertTrue(shows(p, "201805012015000005") && shows(p, "¥4599.00"));
        tap(p, "立即支付");
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        View d = open(OrderDetailActivity.class, new Intent().putExtra("Oid", "5")).getWindow().getDecorView();
        waitUntil(() -> shows(d, "去付款"));
        assertTrue(shows(d, "待付款"));
    }

    /**
     * A Robolectric shadow that replaces AuthTask.authV2 only in tests that list it. It records
     * the payment on the server through payment, then returns resultStatus 9000.
     */
    @Implements(AuthTask.class)
    public static class PaidAuthTask {
        @Implementation
        protected Map<String, String> authV2(String info, boolean loading) {
            // Runs before the status is returned, so the server already counts order 5 as paid
            // when the app checks it.
            payment.run();
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Test
    @Config(shadows = PaidAuthTask.class)
    public void paidOrderOpensPaySuccessAndItsDetails() {
        PayActivity pay = payFromDetails();
        // Set after payFromDetails and before the tap, because the shadow reads it only when
        // authV2 runs.
        payment = () -> server.recordPayment("5");
        tap(pay.getWindow().getDecorView(), "立即支付");
        waitUntil(pay::isFinishing);
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        tap(done.getWindow().getDecorView(), "查看订单");
        View d = next(done, OrderDetailActivity.class).getWindow().getDecorView();
        waitUntil(() -> shows(d, "201805012015000005"));
        // The recorded payment moves order 5 to the awaiting-delivery state.
        assertTrue(shows(d, "待收货"));
    }

    /**
     * Logs in as user 1, grants storage and phone-state permissions up front, opens order 5's
     * details, waits for its pay button and taps it.
     */
    private PayActivity payFromDetails() {
        loginSeededUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        OrderDetailActivity details = open(OrderDetailActivity.class, new Intent().putExtra("Oid", "5"));
        View d = details.getWindow().getDecorView();
        waitUntil(() -> shows(d, "去付款"));
        tap(d, "去付款");
        return next(details, PayActivity.class);
    }

    /**
     * Stores uid as the logged-in user before MainActivity starts, then opens the cart tab. It
     * waits until at least one shop group has loaded and checkout reads zero, so callers get a
     * non-empty cart.
     */
    private MainActivity cart(String uid) {
        Prefs.putString("USER_UID", uid);
        MainActivity main = open(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        tap(root, "购物车");
        ExpandableListView list = main.findViewById(R.id.listView);
        waitUntil(() -> shows(root, "结算(0)") && list.getExpandableListAdapter().getGroupCount() > 0);
        // One more idle pass lets pending main-thread work finish before the caller taps rows.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Climbs from the view showing text up to the direct child of the ExpandableListView, which is
     * the whole row, so findViewById on it reaches only that row's buttons. If no view shows text,
     * withText returns null and the loop throws NullPointerException.
     */
    private static View row(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof ExpandableListView)) v = (View) v.getParent();
        return v;
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a field that opens a choice dialog, then taps item in the newest dialog.
     */
    private static void choose(View field, String item) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /**
     * Collects the coupon dialog's texts, closes it, and returns every text except the first.
     */
    private static List<String> offers(Activity order) {
        order.findViewById(R.id.tv_youhui).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> items = texts(dialog.getWindow().getDecorView());
        dialog.dismiss();
        return items.subList(1, items.size());
    }

    private String serverCart(String uid) {
        // Each pid is paired with the next buyCount inside the same JSON object, because [^{}]
        // cannot cross a brace. The result looks like "1001x2 1009x1" in reply order, and an empty
        // cart gives an empty string.
        Matcher m = Pattern.compile("\"pid\":(\\d+)[^{}]*\"buyCount\":(\\d+)").matcher(post("method", "cart", "uid", uid));
        StringBuilder s = new StringBuilder();
        while (m.find()) s.append(' ').append(m.group(1)).append('x').append(m.group(2));
        return s.toString().trim();
    }

    /**
     * Sends the arguments, taken as key/value pairs, as form fields to the server with a fresh
     * OkHttpClient outside the app, and returns the raw body. An odd count throws
     * ArrayIndexOutOfBoundsException, and an I/O error fails the test.
     */
    private String post(String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl()).post(form.build()).build())
                    .execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stops the server, asks the cart to reload, then destroys MainActivity while that request is
     * failing. The test passes if the late failure callback, which settle waits for, runs without
     * throwing.
     */
    @Test
    public void aCartReloadFailingAfterTheScreenIsGoneIsDropped() {
        Prefs.putString("USER_UID", "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        server.stop();
        EventBus.getDefault().post(new RefreshCartEvent());
        main.destroy();
        settle();
    }
}
