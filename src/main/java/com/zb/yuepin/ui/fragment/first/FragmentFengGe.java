/*
 * Shows a single-column pull-to-refresh list of brand entries, fetched by posting a method name
 * given at creation. newInstance stores that name in the arguments, onCreate copies it into
 * mMethod, and onCreateView builds the list and the refresh header. getHomeData runs from
 * onLazyInitView and on each pull. It parses the body into TabFirstBeiOu and replaces the adapter
 * data with the brand list. The success, error and offline paths each end the refresh animation.
 */
package com.zb.yuepin.ui.fragment.first;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.FengGeAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.TabFirstBeiOu;

/**
 * 风格
 */

public class FragmentFengGe extends BaseFragment {

    RecyclerRefreshBinding binding;
    private TabFirstBeiOu tabFirstData;

    private FengGeAdapter mAdapter;


    /**
     * This key links newInstance to onCreate.
     */
    private static final String ARG_METHOD = "METHOD";
    /**
     * Stays null when the fragment has no arguments, and is then posted as it is.
     */
    private String mMethod;

    public static FragmentFengGe newInstance(String method) {
        FragmentFengGe fragment = new FragmentFengGe();
        Bundle args = new Bundle();
        args.putString(ARG_METHOD, method);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMethod = bundle.getString(ARG_METHOD);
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
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only pull-down refresh is enabled, because a single response replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeData();
        });

        // The adapter starts with no data until the first response arrives.
        mAdapter = new FengGeAdapter(R.layout.item_fengge, null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TabFirstBeiOu.DataBean.BrandListBean listBean = (TabFirstBeiOu.DataBean.BrandListBean) adapter.getData().get(position);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request waits for onLazyInitView instead of running in onCreateView. Later
        // loads come from the refresh listener.
        getHomeData();
    }


    /**
     * 按 method 请求首页数据
     */
    private void getHomeData() {
        // When offline, no request is sent. A toast is shown and the refresh is stopped so the
        // header does not keep spinning.
        if (NetworkUtils.isConnected()) {
            // The request is tagged with this fragment so OkGo can find or cancel it by that tag.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", mMethod)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Refresh finishes before parsing, so the spinner stops even if
                                // the body cannot be parsed.
                                binding.refreshLayout.finishRefresh();
                                KLog.json("Net", response.body());
                                Gson gson = new Gson();
                                tabFirstData = gson.fromJson(response.body(), TabFirstBeiOu.class);
                                // setNewData replaces the adapter's whole data set with the brand
                                // list from this response.
                                mAdapter.setNewData(tabFirstData.getData().getBrandList());
                            } catch (Exception e) {
                                // A malformed body or a null data or brand list ends here. It is
                                // only logged, and the previously shown list stays.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                        }
                    });
        } else {
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
        }
    }


}
