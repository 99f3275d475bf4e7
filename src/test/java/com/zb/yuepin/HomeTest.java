/*
 * Drives the home screen of MainActivity and the pages it leads to under Robolectric, with
 * waiting, tapping, text lookup and following started activities done by helpers inherited from
 * AppTest. Most tests start from home(), which returns once the seeded home data has rendered.
 * They then follow taps into list, search, hot, brand and product screens, each picked up through
 * next from the activity that started it. The sub-page tests host each first-tab fragment alone in
 * a bare SupportActivity, and the last two make the shared server fail a request before checking
 * how a grid reacts.
 */
package com.zb.yuepin;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zb.yuepin.ui.activity.AllProductActivity;
import com.zb.yuepin.ui.activity.AllProductPinPaiActivity;
import com.zb.yuepin.ui.activity.HotActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.activity.SearchActivity;
import com.zb.yuepin.ui.fragment.first.FragmentFirstBeiOu;
import com.zb.yuepin.ui.fragment.first.FragmentFirstJingXuan;
import com.zb.yuepin.ui.fragment.first.FragmentFirstOuMei;
import com.zb.yuepin.ui.fragment.first.FragmentFirstTuiJian;
import com.zb.yuepin.ui.fragment.first.FragmentFirstXianDai;
import com.zb.yuepin.ui.fragment.first.FragmentFirstXinZhongShi;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /**
     * Sets up MainActivity and holds until both a product row and a brand card from the seeded
     * home data are on the window, so callers can tap them right away.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> shows(root, "北欧布艺三人沙发") && shows(root, "北木家居"));
        return main;
    }

    /**
     * Checks that the product page from started shows name, so the tap led to that product and not
     * just to any detail page.
     */
    private static void opensProduct(Activity from, String name) {
        ProductsDetialActivity product = next(from, ProductsDetialActivity.class);
        waitUntil(() -> shows(product.getWindow().getDecorView(), name));
    }

    @Test
    public void homeListsProductsAndShortcutsOpenTheirPages() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("本期新品", "椰棕护脊床垫", "¥1599-1918", "热销推荐", "天然乳胶床垫")));
        // The mattress shortcut must open the full product list, showing a mattress row once
        // loaded and the 床垫 category label.
        root.findViewById(R.id.iv_chuangdian).performClick();
        AllProductActivity list = next(main, AllProductActivity.class);
        View listRoot = list.getWindow().getDecorView();
        waitUntil(() -> shows(listRoot, "椰棕护脊床垫"));
        assertTrue(shows(listRoot, "床垫"));
        tap(root, "搜索商品");
        next(main, SearchActivity.class);
        tap(root, "现代科技布沙发");
        opensProduct(main, "现代科技布沙发");
    }

    @Test
    public void hotProductsOpenTheirPages() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        tap(root, "热销推荐");
        HotActivity hot = next(main, HotActivity.class);
        View page = hot.getWindow().getDecorView();
        waitUntil(() -> shows(page, "北欧皮艺转角沙发"));
        assertTrue(shows(page, "热销榜单 · 人气好物"));
        tap(page, "北欧皮艺转角沙发");
        opensProduct(hot, "北欧皮艺转角沙发");
    }

    @Test
    public void eachSubPageShowsItsRowsWhenHosted() {
        Fragment[] pages = {FragmentFirstTuiJian.newInstance(), FragmentFirstJingXuan.newInstance(), FragmentFirstBeiOu.newInstance(),
                FragmentFirstOuMei.newInstance(), FragmentFirstXianDai.newInstance(), FragmentFirstXinZhongShi.newInstance()};
        String[] rows = {"北欧布艺三人沙发", "北欧皮艺转角沙发", "北欧布艺三人沙发", "美式真皮沙发", "现代科技布沙发", "新中式实木沙发"};
        // Each fragment gets its own freshly set-up host, and commitNow attaches it synchronously
        // so page.getView() exists before the wait. page and row are copied into locals because
        // the lambda can capture only effectively final variables.
        for (int i = 0; i < pages.length; i++) {
            Fragment page = pages[i];
            SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            String row = rows[i];
            waitUntil(() -> shows(page.getView(), row));
        }
    }

    @Test
    public void brandCardOpensItsGridWhichAppendsLaterPages() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        ViewPager cards = root.findViewById(R.id.view_pager);
        // Tabs and pager pages do not map one to one: the third tab selects pager item 4, while
        // the first tab maps back to item 0.
        tabs.getTabAt(2).select();
        assertEquals(4, cards.getCurrentItem());
        tabs.getTabAt(0).select();
        assertEquals(0, cards.getCurrentItem());
        tap(root, "北木家居");
        AllProductPinPaiActivity brand = next(main, AllProductPinPaiActivity.class);
        RecyclerView grid = brand.findViewById(R.id.recycler);
        // The first brand page holds 6 items, and scrolling far down appends one more (6 to 7). A
        // second scroll must leave the count at 7 after settle, so nothing further is appended
        // once the data runs out.
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);
        assertTrue(shows(brand.getWindow().getDecorView(), "北木家居"));
        grid.scrollBy(0, 10000);
        waitUntil(() -> grid.getAdapter().getItemCount() == 7);
        grid.scrollBy(0, 10000);
        settle();
        assertEquals(7, grid.getAdapter().getItemCount());
        assertTrue(shows(brand.getWindow().getDecorView(), "北欧实木书架"));
    }

    @Test
    public void aFailedBrandPageIsAskedForAgain() {
        AllProductPinPaiActivity brand = open(AllProductPinPaiActivity.class, new Intent().putExtra("pinpaiName", "北木家居").putExtra("pinpaiId", "1"));
        RecyclerView grid = brand.findViewById(R.id.recycler);
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);
        // loadMoreAfterAFailure gets the grid with its first 6 items; the expected 7 afterwards
        // means the failed later page was asked for again and appended.
        loadMoreAfterAFailure(grid);
        assertEquals(7, grid.getAdapter().getItemCount());
    }

    @Test
    public void aSubPageRefreshWithoutDataEmptiesItsGrid() {
        SupportFragment[] pages = {FragmentFirstTuiJian.newInstance(), FragmentFirstBeiOu.newInstance(), FragmentFirstOuMei.newInstance(),
                FragmentFirstXianDai.newInstance(), FragmentFirstXinZhongShi.newInstance()};
        // methods and rows run parallel to pages: index i names the server method the fragment at
        // i loads and a row it shows once loaded.
        String[] methods = {"homedata", "oushi", "oumei", "xiandai", "xinzhongshi"};
        String[] rows = {"北欧布艺三人沙发", "北欧布艺三人沙发", "美式真皮沙发", "现代科技布沙发", "新中式实木沙发"};
        for (int i = 0; i < pages.length; i++) {
            SupportFragment page = pages[i];
            SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            String row = rows[i];
            waitUntil(() -> shows(page.getView(), row));
            // After the server refuses that method, calling onLazyInitView again re-runs the load.
            // The shown row must then vanish, so a failed refresh empties the grid instead of
            // keeping stale rows.
            server.refuse(methods[i]);
            page.onLazyInitView(null);
            waitUntil(() -> !shows(page.getView(), row));
        }
    }
}
