/*
 * Shows a two-column grid of products loaded from the server in one request, with pull-to-refresh
 * and no load-more. initView sets up the toolbar, refresh header and adapter, then calls
 * getHomeData once, and every pull-to-refresh calls it again. Each successful POST with method hot
 * is parsed by Gson into a TabFirstJingXuan. The first banner entry fills the top image and title,
 * and the hot product list replaces the grid's data. Tapping an item opens ProductsDetialActivity
 * with that product's pid.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.HotAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityHotBinding;
import com.zb.yuepin.entity.TabFirstJingXuan;
import com.zb.yuepin.entity.TabFirstTuiJianMulti;
import com.zb.yuepin.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotActivity extends BaseActivity {

    ActivityHotBinding binding;
    /**
     * Holds the most recently parsed response and is overwritten on every successful request.
     */
    private TabFirstJingXuan tabFirstData;
    List<TabFirstTuiJianMulti> list = new ArrayList<>();
    private HotAdapter mAdapter;

    /**
     * Starts this activity from the given activity with no extras.
     */
    public static void startHotActivity(FragmentActivity context) {
        Intent intent = new Intent(context, HotActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the activity passed in, not an instance of this class.
     */
    public static void finishHotActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot);
        initView();
    }


    private void initView() {
        binding.toolbar.tvTitle.setText("热销推荐");
        binding.toolbar.ivBack.setOnClickListener((view) -> {
            finish();
        });

        // Only refresh is offered because the request carries no page parameter, so each response
        // is the full list.
        binding.refreshLayout.setEnableLoadMore(false);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getHomeData();
        });

        // The adapter is created before the first request so that mAdapter is non-null when
        // onSuccess calls setNewData.
        initAdapter();

        getHomeData();

    }

    private void initAdapter() {
        // Starts with no data; the list arrives later through setNewData in getHomeData.
        mAdapter = new HotAdapter(R.layout.item_goods_allproduct, null);

        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);

        // The decoration's span count of 2 must match the GridLayoutManager's span count above, or
        // the spacing is computed for the wrong number of columns.
        binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 12, true));
        binding.recyclerview.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because the adapter only ever receives getHotProductList(). The pid
            // is joined to an empty string to pass it as a String.
            ProductsDetialActivity.startProductsActivity(this, "" + ((TabFirstJingXuan.DataBean.HotProductListBean) adapter.getData().get(position)).getPid());
        });

    }

    private void getHomeData() {
        // When offline no request is made, but finishRefresh still runs so a pull-to-refresh
        // header does not keep spinning.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "hot")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The refresh ends before parsing, so the header stops even if the
                                // parsing below throws.
                                binding.refreshLayout.finishRefresh();
                                KLog.json("Dev", response.body());
                                KLog.d("Dev", response.body());
                                Gson gson = new Gson();
                                tabFirstData = gson.fromJson(response.body(), TabFirstJingXuan.class);

                                list.clear();

                                // Only the first banner is used. With an empty banner list the
                                // image and title keep whatever they showed before, and a missing
                                // data object throws inside the try, where it is only printed and
                                // the grid stays unchanged.
                                if (!tabFirstData.getData().getBannerList().isEmpty()) {
                                    Glide.with(HotActivity.this).load("http://admin.shop.example/upload/adv/" + tabFirstData.getData().getBannerList().get(0).getImage()).into(binding.ivAd);
                                    binding.tvTitle.setText(tabFirstData.getData().getBannerList().get(0).getTitle());
                                }

                                // setNewData replaces the whole list rather than appending, which
                                // matches refresh-only loading.
                                mAdapter.setNewData(tabFirstData.getData().getHotProductList());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            // Ends the refresh on a failed request too, after the toast.
                            binding.refreshLayout.finishRefresh();
                        }
                    });
        } else {
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
        }
    }


}
