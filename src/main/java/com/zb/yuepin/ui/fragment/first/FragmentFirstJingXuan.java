/*
 * Shows hot products in a two-column grid below a header with a banner image and title, loaded
 * from the "hot" request. initView sets up refresh and then calls initAdapter, which creates the
 * adapter and its grid, followed by addHeadView, which inflates the header and keeps its image and
 * title views in fields. getHomeData later fills those fields from the first banner and replaces
 * the adapter data with the hot product list. addHeadView needs mAdapter to exist, and getHomeData
 * needs ivAd and tvTitle, so the setup order matters.
 */
package com.zb.yuepin.ui.fragment.first;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rey.material.widget.TextView;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.TabFirstJingXuanAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.TabFirstJingXuan;
import com.zb.yuepin.entity.TabFirstTuiJianMulti;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选
 */

public class FragmentFirstJingXuan extends BaseFragment {

    RecyclerRefreshBinding binding;
    private TabFirstJingXuan tabFirstData;

    private TabFirstJingXuanAdapter mAdapter;

    /**
     * The header views are kept in fields so each response can update them without looking them up
     * again.
     */
    private ImageView ivAd;
    private TextView tvTitle;

    public static FragmentFirstJingXuan newInstance() {
        return new FragmentFirstJingXuan();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);

        initView();
        return binding.getRoot();
    }

    private void initView() {
        // initAdapter later sets a two-column GridLayoutManager, which replaces this one.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),12));
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeData();
        });
        initAdapter();
        // Runs after initAdapter because addHeaderView needs mAdapter to exist.
        addHeadView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getHomeData();
    }

    List<TabFirstTuiJianMulti> list = new ArrayList<>();

    private void initAdapter() {
        mAdapter = new TabFirstJingXuanAdapter(R.layout.item_goods, null);

        // Product cards are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        binding.recyclerview.setLayoutManager(manager);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TabFirstJingXuan.DataBean.HotProductListBean listBean = (TabFirstJingXuan.DataBean.HotProductListBean) adapter.getData().get(position);
                // Appending "" turns the product pid into a string id for the detail screen.
                ProductsDetialActivity.startProductsActivity(getActivity(), listBean.getPid() + "");

            }
        });
    }

    /**
     * 头部view
     *
     */
    private void addHeadView() {
        // The header is inflated against the list's parent so it gets layout params, but it is not
        // attached there. The adapter adds it as a header instead.
        View headView = getLayoutInflater().inflate(R.layout.head_view_tab_first_jingxuan, (ViewGroup) binding.recyclerview.getParent(), false);
        ivAd=headView.findViewById(R.id.iv_ad);
        tvTitle=headView.findViewById(R.id.tv_title);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the banner only shows a toast.
                showToast("广告图");
            }
        });
        mAdapter.addHeaderView(headView);
    }

    private void getHomeData() {
        // When offline, no request is sent. A toast is shown and the refresh is stopped.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "hot")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Refresh ends before parsing, so a bad body cannot leave the
                                // header spinning.
                                binding.refreshLayout.finishRefresh();
                                KLog.json("Net", response.body());
                                KLog.d("Net",response.body());
                                Gson gson = new Gson();
                                tabFirstData = gson.fromJson(response.body(), TabFirstJingXuan.class);

                                list.clear();

                                //banner图
                                List<TabFirstJingXuan.DataBean.BannerListBean> banner = tabFirstData.getData().getBannerList();
                                // Only the first banner is shown, with its image name appended to
                                // the upload path. An empty banner list leaves the header as it
                                // is, and the hot product list is still set below.
                                if (banner.size() > 0) {
                                    Glide.with(getActivity()).load("http://admin.app.example/upload/adv/" + banner.get(0).getImage()).into(ivAd);
                                    tvTitle.setText(banner.get(0).getTitle());
                                }
                                //热门推荐列表
                                mAdapter.setNewData(tabFirstData.getData().getHotProductList());


                            } catch (Exception e) {
                                // A malformed body or a null data, banner or product list ends
                                // here. The header and grid keep their previous content and an
                                // error toast appears.
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request shows a toast and stops the refresh. The banner and
                            // grid are left as they were.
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
