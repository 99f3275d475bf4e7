/*
 * Covers the showroom flow: the list tab on the main screen, a showroom's detail with products and
 * reviews, booking a visit with a head count, and rating a finished visit. It shares the server
 * and helpers of AppTest. page finds the visible fragment of the tabbed bookings screen, and
 * showroom opens HomeActivity for an id passed in the pid extra. Booking and rating change server
 * state, which later steps read back through the bookings tabs and the showroom page.
 */
package com.zb.yuepin;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zb.yuepin.ui.activity.HomeActivity;
import com.zb.yuepin.ui.activity.HomeYuYueActivity;
import com.zb.yuepin.ui.activity.HomeYuYuePingLunActivity;
import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.MyYuYueActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.pinglun.StarBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowroomTest extends AppTest {

    /**
     * Returns the view of the first fragment with its user-visible hint set, or null; callers test
     * for null inside waitUntil because the tabs may not have built their fragments yet.
     */
    private static View page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return f.getView();
        }
        return null;
    }

    private static HomeActivity showroom(String id) {
        return open(HomeActivity.class, new Intent().putExtra("pid", id));
    }

    @Test
    public void listOpensAShowroomWithItsProductsAndReviews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap(root, "悦享家");
        waitUntil(() -> shows(root, "120 平北欧三居"));
        assertTrue(shows(root, "326人看过"));
        // Tapping a text on the first showroom row opens its HomeActivity, whose address loads
        // asynchronously.
        tap(root, "林女士");
        HomeActivity home = next(main, HomeActivity.class);
        View h = home.getWindow().getDecorView();
        waitUntil(() -> shows(h, "北京·朝阳区望京西园三区"));
        assertTrue(shows(h, "北欧布艺三人沙发"));
        assertTrue(shows(h, "主人很热情，沙发坐感很好。"));
        ((RecyclerView) home.findViewById(R.id.recycler_list)).getChildAt(0).performClick();
        // The first row of recycler_list opens that product's detail.
        next(home, ProductsDetialActivity.class);
    }

    @Test
    public void bookingAppearsUnderWaitingForReview() {
        loginSeededUser();
        HomeActivity home = showroom("3");
        waitUntil(() -> shows(home.getWindow().getDecorView(), "160 平新中式大宅"));
        tap(home.getWindow().getDecorView(), "预约体验");
        HomeYuYueActivity book = next(home, HomeYuYueActivity.class);
        View b = book.getWindow().getDecorView();
        assertTrue(shows(b, "杭州·西湖区文三路 178 号"));
        // Two presses of + give the count 3 later shown on the booking row, so the count starts at
        // 1.
        tap(b, "+");
        tap(b, "+");
        tap(b, "提交预约");
        // Submitting must finish the booking screen and start MyYuYueActivity, whose visible tab
        // lists the new booking as waiting for review.
        waitUntil(book::isFinishing);
        MyYuYueActivity mine = next(book, MyYuYueActivity.class);
        waitUntil(() -> page(mine) != null && shows(page(mine), "预约人数：3"));
        assertTrue(shows(page(mine), "杭州·西湖区文三路 178 号"));
        assertTrue(shows(page(mine), "待审核"));
    }

    @Test
    public void bookingNeedsLoginAndAtMostFivePeople() {
        HomeActivity home = showroom("1");
        View h = home.getWindow().getDecorView();
        waitUntil(() -> shows(h, "120 平北欧三居"));
        tap(h, "预约体验");
        next(home, LoginActivity.class);
        loginSeededUser();
        tap(h, "预约体验");
        View b = next(home, HomeYuYueActivity.class).getWindow().getDecorView();
        // Four presses reach 5 with no limit toast; the fifth raises it, so 5 is the inclusive
        // maximum.
        for (int i = 0; i < 4; i++) tap(b, "+");
        assertFalse("最多预约5人".equals(ShadowToast.getTextOfLatestToast()));
        tap(b, "+");
        assertEquals("最多预约5人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingAVisitCompletesItAndShowsOnTheShowroom() {
        loginSeededUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        tap(root, "我的预约");
        MyYuYueActivity mine = next(main, MyYuYueActivity.class);
        View m = mine.getWindow().getDecorView();
        tap(m, "待评价");
        waitUntil(() -> page(mine) != null && shows(page(mine), "去评价"));
        tap(page(mine), "去评价");
        HomeYuYuePingLunActivity rate = next(mine, HomeYuYuePingLunActivity.class);
        View r = rate.getWindow().getDecorView();
        tap(r, "提交");
        // Empty content is refused with a toast even though a star rating is already present.
        assertEquals("输入评论内容", ShadowToast.getTextOfLatestToast());
        ((StarBarView) rate.findViewById(R.id.starbar)).setStarRating(4);
        ((EditText) rate.findViewById(R.id.et_content)).setText("茶台很有味道");
        // With 4 stars and text set, submitting finishes the rating screen.
        tap(r, "提交");
        waitUntil(rate::isFinishing);
        tap(m, "已完成");
        // The rated visit moves to the completed tab and leaves the pending-rating tab empty, and
        // its text then shows among showroom 2's reviews.
        waitUntil(() -> shows(page(mine), "2018/5/20   10:0"));
        tap(m, "待评价");
        waitUntil(() -> shows(page(mine), "暂无数据"));
        View s = showroom("2").getWindow().getDecorView();
        waitUntil(() -> shows(s, "茶台很有味道"));
        assertTrue(shows(s, "悦品会员"));
    }

    @Test
    public void bookingWaitsForTheShowroomDetail() {
        loginSeededUser();
        // With the server stopped the detail fails with an error toast, and booking must start
        // nothing while no detail is loaded.
        server.stop();
        HomeActivity home = showroom("1");
        waitUntil(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        tap(home.getWindow().getDecorView(), "预约体验");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
