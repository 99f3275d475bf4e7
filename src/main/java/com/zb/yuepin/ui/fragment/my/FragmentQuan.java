/*
 * Lists the user's coupons for one state with a single unpaged request. newInstance puts the state
 * into the arguments and onCreate reads it. onCreateView builds the views with refresh and
 * load-more off and the loading layout shown, and onLazyInitView makes the first getQuanData call.
 * Each successful response gets a fresh QuanAdapter, and each failure shows the error layout,
 * whose retry click calls getQuanData again.
 */
package com.zb.yuepin.ui.fragment.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.QuanAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.Quan;
import com.zb.yuepin.utils.SpacesItemDecoration;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 优惠券列表
 */

public class FragmentQuan extends BaseFragment {

    private static final String ARG_STATUS = "STATUS";

    /**
     * Coupon state sent as the "state" parameter; it is null if no arguments were set.
     */
    private String mStatus;

    RecyclerRefreshBinding binding;

    private StatusLayoutManager statusLayoutManager;

    private QuanAdapter mAdapter;

    public static FragmentQuan newInstance(String status) {
        FragmentQuan fragment = new FragmentQuan();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString(ARG_STATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        //初始化 下拉刷新 插件
        binding.refreshLayout.setEnableRefresh(false);
        // Load-more is off because one request returns the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        //初始化状态页面管理器
        statusLayoutManager = new StatusLayoutManager.Builder(binding.recyclerview)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry from the error layout: show loading again and repeat the same
                        // request.
                        statusLayoutManager.showLoadingLayout();
                        getQuanData();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                }).build();
        // Loading shows until getQuanData replaces it with the success or error layout.
        statusLayoutManager.showLoadingLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());//默认方向是垂直

        binding.recyclerview.setLayoutManager(linearLayoutManager);

        // Adds 16 units of spacing through SpacesItemDecoration between coupon items.
        binding.recyclerview.addItemDecoration(new SpacesItemDecoration(16));
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch waits for lazy init, so no request is sent before the fragment first
        // becomes visible.
        getQuanData();
    }

    /*
    获取优惠券列表
     */
    private void getQuanData() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "getcoupons")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("state", mStatus)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Success is shown before parsing; a parse failure then switches
                                // to the error layout in the catch below.
                                statusLayoutManager.showSuccessLayout();
                                KLog.d("Dev", response.body());
                                Gson gson = new Gson();
                                Quan quan = gson.fromJson(response.body(), Quan.class);
                                // A new adapter is built and attached on every successful fetch,
                                // so a retry replaces the whole list instead of appending to it.
                                mAdapter = new QuanAdapter(R.layout.item_quan, quan.getData());
                                binding.recyclerview.setAdapter(mAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            statusLayoutManager.showErrorLayout();

                        }
                    });
        } else {
            // Offline: no request is sent, and the error layout offers the retry.
            showToast("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }
}
