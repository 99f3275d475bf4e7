/*
 * Lists the products returned by method favoriteproductlist for the uid stored in Prefs at login,
 * one page per request. Pull-to-refresh resets page to 1 and re-enables load-more, while load-more
 * increments page before requesting. Page 1 replaces the adapter data, and later pages are
 * appended. An empty later page turns load-more off. Every failure path rolls the page counter
 * back to the requested page minus one, so the next load-more asks for the same page again.
 * Tapping an item opens ProductsDetialActivity with its pid.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.ProductCollectAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.RecyclerRefreshToolbarBinding;
import com.zb.yuepin.entity.ProductCollect;

public class MyCollectActivity extends BaseActivity {

    RecyclerRefreshToolbarBinding binding;
    private ProductCollectAdapter mAdapter;
    /**
     * Holds the last parsed page and is cleared on refresh before the new request.
     */
    private ProductCollect productData;
    /**
     * The 1-based number of the last page requested. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;

    public static void startActivity(FragmentActivity context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    public static void finishActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_refresh_toolbar);
        initView();
    }


    private void initView() {
        binding.toolbar.tvTitle.setText("商品收藏");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            productData = null;
            // Re-enabled because an earlier empty page may have turned load-more off.
            binding.refreshLayout.setEnableLoadMore(true);
            getCollectData(page);
        });
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            page++;
            getCollectData(page);
        });

        mAdapter = new ProductCollectAdapter(R.layout.item_collect_goods, null);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            ProductsDetialActivity.startProductsActivity(this, "" + ((ProductCollect.DataBean.ProductListBean) adapter.getData().get(i)).getPid());
        });


        // The first load requests page 1 directly, without the refresh gesture.
        getCollectData(page);
    }

    /**
     * The parameter hides the field, so the callbacks use the requested value and must write the
     * field through MyCollectActivity.this.page.
     */
    private void getCollectData(int page) {

        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "favoriteproductlist")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("page", page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Both finish calls run because this method serves both the
                                // refresh and the load-more gesture, and only one of them is
                                // active.
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                KLog.d("Dev", response.body());
                                Gson gson = new Gson();
                                productData = gson.fromJson(response.body(), ProductCollect.class);

                                // the first page replaces the list, later pages are appended
                                if (page == 1) {
                                    mAdapter.setNewData(productData.getData().getProductList());
                                } else {
                                    mAdapter.addData(productData.getData().getProductList());
                                    // Load-more is turned off only for an empty later page. For
                                    // example, if page 3 comes back empty, nothing is appended and
                                    // load-more stays off until the next refresh. An empty page 1
                                    // does not turn it off.
                                    if (productData.getData().getProductList().isEmpty()) binding.refreshLayout.setEnableLoadMore(false);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                                // For example, if load-more for page 3 fails, the field goes back
                                // to 2 and the next load-more requests 3 again. If page 1 fails,
                                // the field becomes 0, so a load-more would request page 1.
                                MyCollectActivity.this.page = page - 1;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            MyCollectActivity.this.page = page - 1;
                        }
                    });
        } else {
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // The offline case uses the same rollback as the error callbacks.
            this.page = page - 1;
        }
    }


}
