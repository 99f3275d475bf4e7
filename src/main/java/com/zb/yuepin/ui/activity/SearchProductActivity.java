/*
 * Shows products matching one keyword in a two-column grid, with pull-to-refresh repeating the
 * same search and load-more disabled. The keyword arrives as the title extra, which also becomes
 * the toolbar title. getProductData sends the search and, on success, replaces the whole adapter
 * list; no page parameter is sent, so a response never extends the list. Tapping a product opens
 * ProductsDetialActivity with its pid.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.SearchProductAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.RecyclerRefreshToolbarBinding;
import com.zb.yuepin.entity.SearchProduct;
import com.zb.yuepin.utils.GridSpacingItemDecoration;

public class SearchProductActivity extends BaseActivity{
    RecyclerRefreshToolbarBinding binding;
    private SearchProductAdapter mAdapter;
    private String mKeyWords;

    public static void startActivity(FragmentActivity activity, String title){
        Intent intent = new Intent(activity, SearchProductActivity.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    public static void finishActivity(FragmentActivity activity){
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.recycler_refresh_toolbar);
        initView();
    }

    private void initView() {
        mKeyWords = getIntent().getStringExtra("title");
        binding.toolbar.tvTitle.setText(mKeyWords);
        binding.toolbar.ivBack.setOnClickListener(view->{finish();});
        // Two spans in vertical orientation; the decoration below is given the same span count of
        // 2, with 18 as spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2,LinearLayoutManager.VERTICAL,false);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2,18, true));
        // Tells the RecyclerView that its own size does not change with adapter content, so it can
        // skip relayout on updates.
        binding.recyclerview.setHasFixedSize(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getProductData();
        });
        mAdapter = new SearchProductAdapter(R.layout.item_goods_allproduct,null);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are read back from the adapter's list and cast to ProductListBean, the element
            // type passed to setNewData; concatenating with the empty string turns the pid into
            // the String the detail screen takes.
            ProductsDetialActivity.startProductsActivity(SearchProductActivity.this, ""+((SearchProduct.DataBean.ProductListBean) adapter.getData().get(position)).getPid());
        });
        getProductData();
    }

    private void getProductData() {
        if (NetworkUtils.isConnected()){
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","search")
                    .params("keywords",mKeyWords)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                // The spinner is stopped before parsing, so a parse failure still
                                // ends the refresh.
                                binding.refreshLayout.finishRefresh();
                                SearchProduct searchProduct = gson.fromJson(response.body(), SearchProduct.class);
                                // A reply that parses but reports failure keeps the current list
                                // and shows the server's message.
                                if (searchProduct.isSuccess()){
                                    mAdapter.setNewData(searchProduct.getData().getProductList());
                                }else {
                                    showToast(searchProduct.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response){
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                        }
                    });
        }else{
            showToast("网络开小差了...");
            // Every path ends the refresh, so a pull started offline does not spin forever.
            binding.refreshLayout.finishRefresh();
        }

    }
}
