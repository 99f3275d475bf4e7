/*
 * Drives the app's product screens end to end under Robolectric against the shop server held in
 * the inherited server field. It covers keyword and hot-tag search, the detail page with its
 * favourite toggle, share and adviser call, the SKU dialog that adds to the cart, and the brand
 * and review pages. It also covers retries after the server or network drops. Each test moves
 * between activities with inherited helpers (open, next, tap, settle, waitUntil). Results are read
 * from the view tree or from the data behind BaseQuickAdapter lists, and post asks the server
 * directly for state the UI does not show.
 */
package com.zb.yuepin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.m7.imkfsdk.KfStartHelper;
import com.pixplicity.easyprefs.library.Prefs;
import com.youth.banner.Banner;
import com.zb.yuepin.entity.PinPai;
import com.zb.yuepin.entity.SearchProduct;
import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.activity.PinPaiActivity;
import com.zb.yuepin.ui.activity.PingLunActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.activity.SearchActivity;
import com.zb.yuepin.ui.activity.SearchProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductTest extends AppTest {

    @Test
    public void searchByHotTagAndKeywordOpensAMatchingProduct() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the search box is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        tap(search.getWindow().getDecorView(), "沙发");
        SearchProductActivity sofas = next(search, SearchProductActivity.class);
        List<String> names = results(sofas);
        // The expected count of 8 is tied to the server's data, so adding or renaming products
        // whose names contain the tag changes it; any result whose name lacks the tag fails the
        // allMatch.
        assertTrue(names.size() == 8 && names.stream().allMatch(n -> n.contains("沙发")));
        assertTrue(shows(sofas.getWindow().getDecorView(), "沙发"));
        // SearchActivity stays open behind the first result screen, so the keyword search runs on
        // it and next is asked on search again, not on sofas.
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("衣柜");
        // IME_ACTION_SEARCH imitates the keyboard's search key, which is what triggers the query
        // here.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchProductActivity found = next(search, SearchProductActivity.class);
        // List equality is positional, so the server must return these two in this order; the
        // second name does not contain the typed keyword, so matching is not limited to product
        // names.
        assertEquals(Arrays.asList("北欧推拉门衣柜", "欧式雕花边柜"), results(found));
        RecyclerView list = found.findViewById(R.id.recyclerview);
        // Clicking the first row's view opens the detail of the first result.
        list.getLayoutManager().findViewByPosition(0).performClick();
        View page = next(found, ProductsDetialActivity.class).getWindow().getDecorView();
        // The detail loads asynchronously, so its name is polled instead of asserted at once.
        waitUntil(() -> shows(page, "北欧推拉门衣柜"));
    }

    @Test
    public void searchListsNothingForAnUnknownOrBlankKeyword() {
        // Opens SearchActivity directly with an empty intent, skipping the main screen.
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText keyword = search.findViewById(R.id.et_search);
        // Whitespace-only input must be refused like an empty field: a toast and no started
        // activity.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        keyword.setText("不存在的商品");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchProductActivity none = next(search, SearchProductActivity.class);
        // An unknown keyword still opens the result screen; settle lets the reply arrive before
        // the adapter is checked for zero items.
        settle();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void productPageShowsItsDataTogglesTheFavouriteSharesAndCallsTheAdviser() {
        ProductsDetialActivity page = product("1001");
        View root = page.getWindow().getDecorView();
        // containsAll ignores order and extra texts; it requires both prices as ¥ with two
        // decimals, the attribute name and value pair, a review line and a related product
        // somewhere on the page.
        assertTrue(texts(root).containsAll(Arrays.asList("小户型客厅 可拆洗", "¥3999.00", "¥5299.00", "北木家居", "小鹿",
                "坐感偏硬，颜值很高。", "材质", "白橡木", "北欧皮艺转角沙发")));
        TextView market = page.findViewById(R.id.tv_yuanjia);
        // The bit test checks only the strike-through flag on the market price, leaving any other
        // paint flags free.
        assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The Banner's first child is taken to be its ViewPager; clicking the first picture must
        // open a dialog whose counter reads 1/3.
        ViewPager pictures = (ViewPager) ((Banner) page.findViewById(R.id.banner)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/3"));
        // While logged out the favourite tap must open LoginActivity instead of toggling.
        tap(root, "收藏");
        next(page, LoginActivity.class);

        // After login the still-open page toggles both ways; each state is rechecked on a freshly
        // opened page, which proves the server stored it, not just the button text.
        loginSeededUser();
        tap(root, "收藏");
        waitUntil(() -> shows(root, "已收藏"));
        assertTrue(shows(product("1001").getWindow().getDecorView(), "已收藏"));
        tap(root, "已收藏");
        waitUntil(() -> shows(root, "收藏"));
        assertTrue(shows(product("1001").getWindow().getDecorView(), "收藏"));

        // Granting both permissions first lets the share button go straight to its dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        page.findViewById(R.id.iv_right).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Picking the first share item must start a chooser whose wrapped EXTRA_INTENT text
        // carries the store address.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.store.example"));
        // String.valueOf turns a missing toast (null) into text so contains can run; the share is
        // only handed off, so no success toast may appear.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享成功"));
        // The request count is read before the tap, so the new entry sits at index asked; its
        // element 1 must be the adviser's number.
        int asked = KfStartHelper.getRequests().size();
        tap(root, "顾问");
        waitUntil(() -> KfStartHelper.getRequests().size() == asked + 1);
        assertEquals("13900000000", KfStartHelper.getRequests().get(asked)[1]);
    }

    @Test
    public void skuDialogAddsTheChosenCountToTheCart() throws IOException {
        loginSeededUser();
        ProductsDetialActivity page = product("1001");
        tap(page.getWindow().getDecorView(), "加入购物车");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // One press of + makes the chosen count 2, which the page then shows with the unit price.
        tap(dialog, "+");
        tap(dialog, "确定");
        waitUntil(() -> "添加成功，在购物车等亲～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("已选：2件", "¥3999.00")));
        // The [^}]* keeps pid 1001 and buyCount inside one JSON object; buyCount 3 while the
        // dialog chose 2 makes the test depend on the server adding onto what this user's cart
        // already held.
        assertTrue(post("method=cart&uid=1").matches(".*\"pid\":1001,[^}]*\"buyCount\":3.*"));
    }

    @Test
    public void favouritesBelongToEachUser() throws IOException {
        // Signs in a second account by hand: request a code, read it back with lastCode, log in
        // with an empty invite code, and store the returned uid in Prefs under USER_UID.
        post("method=getCode&mobile=13800138000");
        String reply = post("method=login&mobile=13800138000&incode=&code=" + server.lastCode("13800138000"));
        Prefs.putString("USER_UID", new JsonParser().parse(reply).getAsJsonObject()
                .getAsJsonObject("data").get("uid").getAsString());
        assertTrue(shows(product("1020").getWindow().getDecorView(), "收藏"));
        View root = product("1001").getWindow().getDecorView();
        tap(root, "收藏");
        waitUntil(() -> shows(root, "已收藏"));
        // Back on the seeded user the states are reversed (1001 unfavourited, 1020 favourited),
        // which shows favourites are kept per uid.
        loginSeededUser();
        assertTrue(shows(product("1001").getWindow().getDecorView(), "收藏"));
        assertTrue(shows(product("1020").getWindow().getDecorView(), "已收藏"));
    }

    @Test
    public void brandAndReviewRowsOpenTheBrandPageByRoomAndTheReviews() {
        ProductsDetialActivity page = product("1001");
        // The unfiltered brand page lists six products in server order.
        tap(page.getWindow().getDecorView(), "北木家居");
        PinPaiActivity brand = next(page, PinPaiActivity.class);
        assertEquals(Arrays.asList("北欧布艺三人沙发", "北欧实木圆角茶几", "北欧实木餐桌椅", "北欧推拉门衣柜", "北欧儿童上下床",
                "北欧实木书桌"), brandPage(brand));
        // A room tab narrows the visible page to that room's products.
        tap(brand.getWindow().getDecorView(), "卧室");
        assertEquals(Arrays.asList("北欧推拉门衣柜", "北欧儿童上下床"), brandPage(brand));
        // The detail page is still open, so its review link starts PingLunActivity from it.
        tap(page.getWindow().getDecorView(), "查看全部");
        View reviews = next(page, PingLunActivity.class).getWindow().getDecorView();
        waitUntil(() -> shows(reviews, "坐感偏硬，颜值很高。"));
        assertTrue(texts(reviews).containsAll(Arrays.asList("商品评价", "小鹿", "三人位 浅灰")));
        RecyclerView rows = reviews.findViewById(R.id.recyclerview);
        // Rebinding the first row by hand must leave one item decoration on its nested list, so
        // binding must not add one each time a row is reused.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(row, 0);
        assertEquals(1, ((RecyclerView) row.itemView.findViewById(R.id.recycler)).getItemDecorationCount());
    }

    /**
     * Each call opens a new detail activity, so callers can re-read server state with a fresh
     * page.
     */
    private ProductsDetialActivity product(String pid) {
        ProductsDetialActivity page = open(ProductsDetialActivity.class, new Intent().putExtra("pid", pid));
        settle();
        return page;
    }

    /**
     * settle first so the pending reply is in the adapter; the lambda's parameter type fixes T for
     * names.
     */
    private static List<String> results(SearchProductActivity activity) {
        settle();
        return names(activity.findViewById(R.id.recyclerview), (SearchProduct.DataBean.ProductListBean p) -> p.getName());
    }

    /**
     * Reads the first fragment whose user-visible hint is set, the page shown; with none it fails
     * the test instead of returning an empty list.
     */
    private static List<String> brandPage(PinPaiActivity brand) {
        settle();
        for (Fragment f : brand.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return names(f.getView().findViewById(R.id.recyclerview), (PinPai.DataBean.ProductListBean p) -> p.getName());
            }
        }
        throw new AssertionError("no page shown");
    }

    @SuppressWarnings("unchecked")
    private static <T> List<String> names(RecyclerView list, Function<T, String> name) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData().stream().map(name).collect(Collectors.toList());
    }

    /**
     * form is sent as given, so it must already be URL-encoded; the call blocks on OkGo's client
     * and returns the body text.
     */
    private String post(String form) throws IOException {
        Request request = new Request.Builder().url(server.getBaseUrl())
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        // try-with-resources closes the response even if reading the body throws.
        try (okhttp3.Response reply = OkGo.getOkHttpClient().newCall(request).execute()) {
            return reply.body().string();
        }
    }

    @Test
    public void brandAndAddToCartWaitForTheDetail() {
        loginSeededUser();
        // The port is kept so the server can be restarted on the address the app already uses.
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        ProductsDetialActivity page = product("1001");
        View root = page.getWindow().getDecorView();
        // With the detail never loaded, the brand view is clicked by id and must start nothing,
        // and add to cart is tapped while still offline.
        page.findViewById(R.id.tv_pinpai).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        tap(root, "加入购物车");
        server.start(port);
        // The retry label reloads the detail; after settle, add to cart opens the dialog and
        // confirming reaches the success toast.
        tap(root, "加载失败，点击重试");
        settle();
        tap(root, "加入购物车");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> "添加成功，在购物车等亲～".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void brandPageAsksAgainForAPageThatFailedToLoad() {
        ProductsDetialActivity page = product("1001");
        tap(page.getWindow().getDecorView(), "北木家居");
        PinPaiActivity brand = next(page, PinPaiActivity.class);
        assertEquals(6, brandPage(brand).size());
        // Fragment 0 is taken as the unfiltered page brandPage just read.
        RecyclerView grid = brand.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        ConnectivityManager manager = (ConnectivityManager) brand.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Scrolling to the end while offline asks for page two and fails; after the network is
        // restored, scrolling up and down again must ask once more, so the seventh name, index 6,
        // arrives.
        goOffline();
        grid.scrollBy(0, 10000);
        shadowOf(manager).setActiveNetworkInfo(online);
        grid.scrollBy(0, -100);
        grid.scrollBy(0, 10000);
        assertEquals("北欧实木书架", brandPage(brand).get(6));
    }
}
