/*
 * Shows one brand's products in a two-column grid with pull-to-refresh and load-more paging. The
 * brand name and id come from the launching intent. Each load posts the brand id and a page number
 * to the shared endpoint and parses the reply into AllProduct. Page 1 replaces the adapter data
 * and later pages append to it. The page field is shared by the refresh listeners and the request
 * callbacks: it moves forward before a request and drops back by one on any failure, so the next
 * load-more asks for the same page again.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.AllProductAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityAllproductPinpaiBinding;
import com.zb.yuepin.entity.AllProduct;
import com.zb.yuepin.utils.GridSpacingItemDecoration;

public class AllProductPinPaiActivity extends BaseActivity {
    ActivityAllproductPinpaiBinding binding;
    private String pinpaiName, pinpaiId;
    /**
     * One-based page number of the last requested page; load-more raises it before the request is
     * sent.
     */
    private int page = 1;
    private AllProduct productData;

    private AllProductAdapter mAdapter;

    /**
     * The extra keys here must match the ones initView reads back.
     */
    public static void startAt(FragmentActivity activity, String pinPaiName, String pinPaiId) {
        Intent intent = new Intent(activity,AllProductPinPaiActivity.class);
        intent.putExtra("pinpaiName", pinPaiName);
        intent.putExtra("pinpaiId",pinPaiId);
        activity.startActivity(intent);
    }

    public static void finishAt(FragmentActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_allproduct_pinpai);
        initView();
    }

    private void initView() {
        pinpaiName = getIntent().getStringExtra("pinpaiName");
        pinpaiId = getIntent().getStringExtra("pinpaiId");

        binding.toolbar.tvTitle.setText(pinpaiName);
        binding.toolbar.ivBack.setOnClickListener(v->finish());

        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(2, 18, true));
        binding.recycler.setHasFixedSize(true);

        ClassicsHeader classicsHeader =  new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        // A refresh starts over at page 1 and turns load-more back on, because an empty later page
        // switches it off.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            productData = null;
            binding.refreshLayout.setEnableLoadMore(true);
            getProductData(page);
        });
        // The page is raised first; every failure path subtracts one, e.g. a failed request for
        // page 3 leaves page at 2, so the next load-more asks for 3 again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getProductData(page);
        });

        mAdapter = new AllProductAdapter(R.layout.item_goods_allproduct, null);
        binding.recycler.setAdapter(mAdapter);
        // The item's pid is turned into a string for the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ProductsDetialActivity.startProductsActivity(
                        this,
                        "" + ((AllProduct.DataBean)adapter.getData().get(position)).getPid()
                ));
        // First load, with page still 1.
        getProductData(page);
    }

    /**
     * The page parameter hides the field; the callbacks use this captured value to choose replace
     * or append and to roll the field back.
     */
    private void getProductData(int page) {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "getproductsbypinpai")
                    .params("pinpaiid", pinpaiId)
                    .params("page", page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any exception here, such as malformed JSON or a null data list, is
                            // caught below: a server error toast is shown and page is rolled back
                            // by one.
                            try {
                                // Both indicators are finished, whichever gesture started the
                                // request.
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                productData = gson.fromJson(response.body(), AllProduct.class);
                                // Only a later page that comes back empty turns load-more off; an
                                // empty first page leaves it on.
                                if (page == 1) {
                                    mAdapter.setNewData(productData.getData());
                                } else {
                                    mAdapter.addData(productData.getData());
                                    if (productData.getData().isEmpty()) binding.refreshLayout.setEnableLoadMore(false);
                                }
                            } catch (Exception e) {e.printStackTrace(); showToast("服务器异常"); AllProductPinPaiActivity.this.page = page - 1;}
                        }
                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            // Same rollback as the parse-failure path, using the captured page.
                            AllProductPinPaiActivity.this.page = page - 1;
                        }
                    });
        } else {
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Offline rollback; during a refresh this sets page to 0, so the next load-more
            // requests page 1 and replaces the list.
            this.page = page - 1;
        }
    }

}
