/*
 * Robolectric tests, run against the AppTest server, for the category tab, the product list with
 * its filter drawer and paging, and the style screen. grid waits for the current ViewPager page's
 * RecyclerView to hold rows. categoryTab opens MainActivity on the category tab and one of its
 * sub-tabs. name reads product names from adapter data, and slide steps the drawer animation by
 * hand.
 */
package com.zb.yuepin;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zb.yuepin.adapter.AllProductAdapter;
import com.zb.yuepin.entity.AllProduct;
import com.zb.yuepin.ui.activity.AllProductActivity;
import com.zb.yuepin.ui.activity.FengGeActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.activity.SearchActivity;
import com.zb.yuepin.ui.fragment.fenlei.FragmentTabFenLei;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTest {

    /** The shown page's grid, once it holds rows. */
    private static RecyclerView grid(ViewPager vp) {
        // Relies on getItem returning the fragment already on screen; otherwise getView would stay
        // null. Polls until that view exists and its adapter has rows, because the data arrives
        // asynchronously.
        waitUntil(() -> {
            View v = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
            return v != null && ((RecyclerView) v.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0;
        });
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.recyclerview);
    }

    private static MainActivity categoryTab(String page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "分类");
        tap(main.getWindow().getDecorView(), page);
        return main;
    }

    /**
     * Reads the name from the adapter's data rather than from views, so rows that were never laid
     * out can still be checked.
     */
    private static String name(RecyclerView grid, int row) {
        return ((AllProduct.DataBean) ((AllProductAdapter) grid.getAdapter()).getData().get(row)).getName();
    }

    /** Runs the drawer's slide, which moves only as frames are drawn. */
    private static void slide(DrawerLayout drawer) {
        // 20 × 50ms moves the clock forward one second in total. computeScroll is called by hand
        // each step to advance the drawer.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void tileOpensProductListThenProductPage() {
        MainActivity main = categoryTab("空间");
        // The first tile on the 空间 page opens a product list that shows 客厅.
        grid(main.findViewById(R.id.vp)).getChildAt(0).performClick();
        assertTrue(shows(next(main, AllProductActivity.class).getWindow().getDecorView(), "客厅"));
        // next also takes this started intent off the queue, so the later next call sees the
        // product list.
        tap(main.getWindow().getDecorView(), "搜索商品");
        next(main, SearchActivity.class);
        tap(main.getWindow().getDecorView(), "品类");
        grid(main.findViewById(R.id.vp)).getChildAt(0).performClick();
        AllProductActivity list = next(main, AllProductActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil(() -> shows(root, "北欧布艺三人沙发"));
        assertTrue(shows(root, "沙发"));
        tap(root, "北欧布艺三人沙发");
        ProductsDetialActivity product = next(list, ProductsDetialActivity.class);
        waitUntil(() -> shows(product.getWindow().getDecorView(), "北欧布艺三人沙发"));
    }

    @Test
    public void filterDrawerClosesOnBackFirstAndDialogsKeepTheChoice() {
        // Opens the list for category id 13, titled 沙发, directly.
        AllProductActivity list = open(AllProductActivity.class, new Intent().putExtra("title", "沙发").putExtra("id", "13"));
        View root = list.getWindow().getDecorView();
        DrawerLayout drawer = list.findViewById(R.id.main_drawer_layout);
        View filter = list.findViewById(R.id.main_right_drawer_layout);
        tap(root, "筛选");
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(filter));
        // Back closes the open drawer first and leaves the activity running.
        list.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(filter));
        assertFalse(list.isFinishing());
        // Picking 北欧 in the style dialog puts it on the button. Reopening the dialog shows index 2
        // still selected.
        tap(root, "风格");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北欧");
        ShadowDialog.getLatestDialog().dismiss();
        tap(root, "北欧");
        assertEquals(2, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
        ShadowDialog.getLatestDialog().dismiss();
        // With the drawer closed, back finishes the activity.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void styleTileOpensItsTabWithBrands() {
        MainActivity main = categoryTab("风格");
        // The second style tile opens FengGeActivity on page index 1, whose grid lists two
        // entries.
        grid(main.findViewById(R.id.vp)).getChildAt(1).performClick();
        FengGeActivity style = next(main, FengGeActivity.class);
        ViewPager pages = style.findViewById(R.id.vp);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(shows(style.getWindow().getDecorView(), "现代"));
        assertEquals(2, grid(pages).getAdapter().getItemCount());
    }

    @Test
    public void scrollingAppendsTheNextPageUntilNoneIsLeft() {
        AllProductActivity list = open(AllProductActivity.class, new Intent().putExtra("title", "沙发").putExtra("id", "13"));
        RecyclerView grid = list.findViewById(R.id.recycler_content);
        // The first page holds 6 products. Scrolling to the bottom adds the next 2, and scrolling
        // again adds nothing, so the list stops at 8 with the same last name.
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);
        grid.scrollBy(0, 10000);
        settle();
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("北欧布艺三人沙发", name(grid, 0));
        assertEquals("欧式雕花布艺沙发", name(grid, 7));
        grid.scrollBy(0, 10000);
        settle();
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("欧式雕花布艺沙发", name(grid, 7));
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        AllProductActivity list = open(AllProductActivity.class, new Intent().putExtra("title", "沙发").putExtra("id", "13"));
        RecyclerView grid = list.findViewById(R.id.recycler_content);
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);
        // One load runs while the server is down, then it is retried. Reaching 8 shows the failed
        // page was asked for again, not skipped.
        loadMoreAfterAFailure(grid);
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void categoryTabKeepsThreePagesWhenItsViewIsMadeAgain() {
        MainActivity main = categoryTab("空间");
        // Finds the category fragment by its class-name tag in the child manager of the first
        // top-level fragment.
        FragmentManager tabs = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment fenlei = tabs.findFragmentByTag(FragmentTabFenLei.class.getName());
        // Detach and attach rebuild the fragment's view on the same fragment. The pager must still
        // have exactly 3 pages and all three tab titles afterwards.
        tabs.beginTransaction().detach(fenlei).commitNow();
        tabs.beginTransaction().attach(fenlei).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((ViewPager) fenlei.getView().findViewById(R.id.vp)).getAdapter().getCount());
        assertTrue(texts(fenlei.getView()).containsAll(Arrays.asList("品类", "风格", "空间")));
    }
}
