/*
 * Shows the yuyueList results for the current user, filtered by a status string taken from the
 * arguments. A StatusLayoutManager wraps the RecyclerView and swaps between the list and an empty
 * placeholder; tapping the placeholder shows a loading view and refetches. Data reloads each time
 * the fragment becomes visible and on every pull-down. A child-view click in a row opens
 * HomeYuYuePingLunActivity with that row's id.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.MyYuYueAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.YuYueList;
import com.zb.yuepin.ui.activity.HomeYuYuePingLunActivity;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class FragmentYuYue extends BaseFragment {
    RecyclerRefreshBinding binding;
    /**
     * Argument key; its value is posted as the status parameter.
     */
    private static final String ARG_STATUS = "STATUS";
    private String mStatus;
    private MyYuYueAdapter mAdapter;
    /**
     * Holds the last parsed reply; each fetch overwrites it.
     */
    private YuYueList yuYueData;
    /**
     * Built in initView around the RecyclerView; the placeholder click handler refers back to this
     * field.
     */
    private StatusLayoutManager statusLayoutManager;

    /**
     * The status string becomes the server-side filter for this instance.
     */
    public static FragmentYuYue newInstance(String status) {
        FragmentYuYue fragment = new FragmentYuYue();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mStatus stays null when no arguments were attached.
            mStatus = bundle.getString(ARG_STATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every show, so the list is current after returning from the review screen.
        getYuYueList();
    }

    private void initView() {
        statusLayoutManager = new StatusLayoutManager.Builder(binding.recyclerview)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Swaps the empty placeholder for a loading view while the refetch runs;
                        // the success callback switches back to the list.
                        statusLayoutManager.showLoadingLayout();
                        getYuYueList();
                    }

                    @Override
                    public void onErrorChildClick(View view) {

                    }

                }).build();
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-down refetches with the same status filter.
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> getYuYueList());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyYuYueAdapter(R.layout.item_yuyue, null);
        binding.recyclerview.setAdapter(mAdapter);
        // Fires for child views the adapter registers as clickable, not for taps on a whole row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                // position indexes the adapter's current data; a failed cast or a bad index is
                // caught and only logged.
                YuYueList.DataBean item = (YuYueList.DataBean) adapter.getData().get(position);
                // Adding an empty string converts the id to a String for the activity extra.
                HomeYuYuePingLunActivity.startYuYuePLActivity(getActivity(), item.getId()+"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void getYuYueList() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "yuyueList")
                    .params("uid", Prefs.getString("USER_UID",""))
                    .params("status",mStatus)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The list layout is restored before the data is inspected, which
                                // clears any earlier empty placeholder; it is replaced again if
                                // this reply is empty.
                                statusLayoutManager.showSuccessLayout();
                                binding.refreshLayout.finishRefresh();
                                KLog.d("AppLog", response.body());
                                Gson gson = new Gson();
                                yuYueData = gson.fromJson(response.body(),YuYueList.class);
                                List<YuYueList.DataBean> data = yuYueData.getData();
                                // An empty list (size 0) shows the empty placeholder without
                                // calling setNewData, while a null list throws a
                                // NullPointerException into the catch and its toast.
                                if (data.size()!=0){
                                    mAdapter.setNewData(data);
                                }else {
                                    statusLayoutManager.showEmptyLayout();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a failed request the list layout is shown instead of an error
                            // layout, so any earlier rows stay visible.
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            statusLayoutManager.showSuccessLayout();
                        }
                    });
        } else {
            // Offline, no request is sent, but the spinner is stopped and the list layout
            // restored, in case a placeholder tap had switched to the loading view.
            binding.refreshLayout.finishRefresh();
            statusLayoutManager.showSuccessLayout();
            showToast("网络开小差了...");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
}
