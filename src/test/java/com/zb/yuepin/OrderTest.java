/*
 * Covers the seeded user's orders: the list tabs reached from 我的, order details, cancelling,
 * receiving, reviewing with photos, and refusals once an order's state has changed on the server.
 * orders opens the main activity once per test, kept in main, then follows the tapped entry into
 * MyOrderActivity. detail opens a detail screen by order id, and loaded and comment return once
 * their screens have finished loading. confirm presses a dialog's positive button and waits for
 * the given toast, while pick feeds a chosen-content result into the review screen.
 */
package com.zb.yuepin;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zb.yuepin.ui.activity.MyOrderActivity;
import com.zb.yuepin.ui.activity.OrderDetailActivity;
import com.zb.yuepin.ui.activity.PayActivity;
import com.zb.yuepin.ui.activity.PingLunActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.pinglun.OrderCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on a screen 1500dp tall.
 */
@Config(qualifiers = "h1500dp")
public class OrderTest extends AppTest {
    private MainActivity main;

    @Test
    public void eachEntryOpensItsTabWithThatStatesOrders() {
        // Each row holds an entry on 我的, text that its tab shows, and text of another state. Entry
        // i must select pager page i, and only 全部订单 at i = 0 also shows the other state.
        String[][] tabs = {{"全部订单", "待付款", "待收货"}, {"待付款", "立即付款", "待收货"}, {"待收货", "确认收货", "待付款"}, {"待评价", "立即评价", "待收货"}};
        for (int i = 0; i < tabs.length; i++) {
            MyOrderActivity orders = orders(tabs[i][0]);
            assertEquals(i, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
            assertTrue(shows(page(orders), tabs[i][1]));
            assertEquals(i == 0, shows(page(orders), tabs[i][2]));
        }
        MyOrderActivity orders = orders("待付款");
        tap(page(orders), "立即付款");
        // Paying from the pending tab opens payment for that pending order.
        assertTrue(shows(v(next(orders, PayActivity.class)), "201805012015000005"));
    }

    @Test
    public void cancellingFromDetails() {
        MyOrderActivity orders = orders("待付款");
        tap(page(orders), "现代科技布沙发");
        OrderDetailActivity detail = loaded(next(orders, OrderDetailActivity.class));
        assertTrue(shows(v(detail), "待付款") && shows(v(detail), "201805012015000005"));
        tap(v(detail), "去付款");
        assertEquals(PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(v(detail), "取消订单");
        // Cancelling finishes the detail screen and empties the pending tab, and reopening order 5
        // shows it cancelled.
        confirm("取消成功");
        assertTrue(detail.isFinishing() && shows(page(orders("待付款")), "暂无数据"));
        assertTrue(shows(v(detail("5")), "已取消"));
    }

    @Test
    public void receivingMovesTheOrderToReview() {
        tap(page(orders("待收货")), "确认收货");
        // Confirming receipt empties 待收货 and moves that product into 待评价.
        confirm("收货成功");
        assertTrue(shows(page(orders("待收货")), "暂无数据"));
        assertTrue(shows(page(orders("待评价")), "北欧布艺软包床"));
    }

    @Test
    public void reviewWithAPictureShowsInTheProductsReviews() throws IOException {
        MyOrderActivity orders = orders("待评价");
        tap(page(orders), "立即评价");
        OrderCommentActivity comment = comment(next(orders, OrderCommentActivity.class));
        View stars = comment.findViewById(R.id.sbv_starbar);
        // An ACTION_UP at half the star bar's width gives the rating of 3 that the reviews page
        // later reports.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() / 2f, 5, 0));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("做工扎实");
        // Attaches one empty picture through the picker.
        pick(comment, new Intent().setData(Uri.fromFile(picture(comment, "a.jpg"))));
        tap(v(comment), "提交评价");
        waitUntil(comment::isFinishing);
        assertTrue(shows(page(orders("待评价")), "暂无数据"));
        orders = orders("全部订单");
        tap(page(orders), "北欧实木餐桌椅");
        OrderDetailActivity detail = loaded(next(orders, OrderDetailActivity.class));
        assertTrue(shows(v(detail), "已完成"));
        tap(v(detail), "北欧实木餐桌椅");
        ProductsDetialActivity product = next(detail, ProductsDetialActivity.class);
        waitUntil(() -> shows(v(product), "做工扎实"));
        product.findViewById(R.id.view_pinglun).performClick();
        PingLunActivity reviews = next(product, PingLunActivity.class);
        waitUntil(() -> shows(v(reviews), "做工扎实"));
        assertEquals(3f, ((MaterialRatingBar) reviews.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals(1, ((RecyclerView) reviews.findViewById(R.id.recycler)).getAdapter().getItemCount());
        tap(v(detail), "北欧悬浮电视柜");
        ProductsDetialActivity other = next(detail, ProductsDetialActivity.class);
        // The order's other product, left without written review, shows the default text with 5
        // stars.
        waitUntil(() -> shows(v(other), "默认好评!"));
        assertEquals(5f, ((MaterialRatingBar) other.findViewById(R.id.ratingbar)).getRating(), 0f);
    }

    @Test
    public void eachStateAllowsOnlyItsActions() throws IOException {
        // commit[oid - 1] is the action order oid offers, and only order 5, still unpaid, also
        // offers 取消订单.
        String[] commit = {"已完成", "已取消", "去评价", "确认收货", "去付款"};
        for (int oid = 1; oid <= 5; oid++) {
            View root = v(detail("" + oid));
            assertTrue(shows(root, commit[oid - 1]) && shows(root, "取消订单") == (oid == 5));
        }
        OrderDetailActivity unpaid = detail("5");
        // A payment recorded on the server after order 5 loaded as unpaid makes the cancel from
        // this stale screen fail.
        server.recordPayment("5");
        tap(v(unpaid), "取消订单");
        confirm("取消失败，请稍后重试");
        // Reopened, order 5 offers receipt. Confirming it through the list leaves this copy stale,
        // so its own receipt fails.
        OrderDetailActivity stale = detail("5");
        assertTrue(shows(v(stale), "确认收货"));
        tap(page(orders("待收货")), "确认收货");
        confirm("收货成功");
        tap(v(stale), "确认收货");
        confirm("收货失败，请稍后重试");
        // Two review screens for the same order: the first to submit succeeds and the other is
        // refused.
        OrderCommentActivity many = comment(open(OrderCommentActivity.class, new Intent().putExtra("orderId", "5")));
        OrderCommentActivity once = comment(open(OrderCommentActivity.class, new Intent().putExtra("orderId", "5")));
        ClipData six = ClipData.newRawUri("", Uri.fromFile(picture(many, "0.jpg")));
        for (int i = 1; i < 6; i++) six.addItem(new ClipData.Item(Uri.fromFile(picture(many, i + ".jpg"))));
        Intent picked = new Intent();
        picked.setClipData(six);
        pick(many, picked);
        // Six pictures were picked but the photo grid holds 5.
        assertEquals(5, ((RecyclerView) many.findViewById(R.id.recycler_photo)).getAdapter().getItemCount());
        tap(v(once), "提交评价");
        waitUntil(once::isFinishing);
        tap(v(many), "提交评价");
        waitUntil(() -> "该订单不能评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    private MyOrderActivity orders(String entry) {
        if (main == null) {
            loginSeededUser();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(v(main), "我的");
        }
        tap(v(main), entry);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        // Returns once the current tab page exists and no longer shows its loading text.
        waitUntil(() -> page(orders) != null && !shows(page(orders), "加载中..."));
        return orders;
    }

    private static View page(MyOrderActivity orders) {
        int item = ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the current item's fragment, or null before it is created.
        Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + item);
        return f == null ? null : f.getView();
    }

    private static View v(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private OrderDetailActivity detail(String oid) {
        // Logs in every time, so detail works without a prior orders call.
        loginSeededUser();
        return loaded(open(OrderDetailActivity.class, new Intent().putExtra("Oid", oid)));
    }

    private static OrderDetailActivity loaded(OrderDetailActivity detail) {
        waitUntil(() -> detail.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        return detail;
    }

    private static OrderCommentActivity comment(OrderCommentActivity comment) {
        waitUntil(() -> shows(v(comment), "评分"));
        return comment;
    }

    private static void confirm(String toast) {
        // Resetting first keeps an earlier toast with the same text from satisfying the wait.
        ShadowToast.reset();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void pick(Activity comment, Intent picked) {
        tap(v(comment), "＋");
        Intent intent = shadowOf(comment).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        // After checking that the ＋ tap started a GET_CONTENT request, delivers picked as that
        // request's result.
        shadowOf(comment).receiveResult(intent, Activity.RESULT_OK, picked);
        waitUntil(() -> true);
    }

    private static File picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        // Creating and closing the stream leaves an empty file in the cache directory.
        new FileOutputStream(file).close();
        return file;
    }

    @Test
    public void submittingBeforeTheOrderHasLoadedIsRefused() {
        loginSeededUser();
        // Offline the order never loads, so submitting is refused at once with a toast and the
        // screen stays open.
        goOffline();
        OrderCommentActivity comment = open(OrderCommentActivity.class, new Intent().putExtra("orderId", "4"));
        tap(v(comment), "提交评价");
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }
}
