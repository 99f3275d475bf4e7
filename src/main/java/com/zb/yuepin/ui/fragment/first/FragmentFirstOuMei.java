/*
 * Shows a two-column grid of brand pictures followed by products, loaded from the server with
 * method "oumei" and reloaded by pulling down. onCreateView inflates the shared recycler_refresh
 * layout, and initView then sets up the grid, the refresh header and the adapter. onLazyInitView
 * and each pull-to-refresh call getHomeData, which rebuilds the list field from the parsed
 * response and hands it to the adapter. The adapter's span-size lookup reads that same list, so
 * each row's width comes from its entry. Tapping a view_tuijian child opens the product detail
 * page.
 */
package com.zb.yuepin.ui.fragment.first;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.TabFirstBeiOuAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.TabFirstBeiOu;
import com.zb.yuepin.entity.TabFirstBeiOuMulti;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentFirstOuMei extends BaseFragment {

    private TabFirstBeiOuAdapter mAdapter;
    /**
     * Last parsed response; it is replaced on every successful load and read only inside that
     * load.
     */
    private TabFirstBeiOu tabFirstData;
    /**
     * Rows shown by the grid. It is rebuilt in place on each load and also read by the span-size
     * lookup, so it must stay the same object that is passed to setNewData.
     */
    List<TabFirstBeiOuMulti> list = new ArrayList<>();
    RecyclerRefreshBinding binding;

    public static FragmentFirstOuMei newInstance() {
        FragmentFirstOuMei fragment = new FragmentFirstOuMei();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached to the container. The binding must exist
        // before initView runs, because initView reaches the recycler and refresh layout through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Two columns: an entry with span size 2 fills the row, and span size 1 takes half.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.refreshLayout.setEnableLoadMore(false);//禁止上拉加载更多
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        // Pulling down reruns the same request. getHomeData closes the refresh header in each of
        // its branches.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeData();
        });
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First data load.
        getHomeData();
    }

    private void initAdapter() {
        // Starts with no data; rows appear only after setNewData.
        mAdapter = new TabFirstBeiOuAdapter(getActivity(), null);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Width of each row in grid columns, found by indexing list with the adapter
                // position.
                return list.get(position).getSpanSize();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which holds the TabFirstBeiOuMulti
                // entries given to setNewData.
                TabFirstBeiOuMulti entity = (TabFirstBeiOuMulti) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.view_tuijian:
                        // Appending "" turns the id into a String whatever type the getter
                        // returns.
                        ProductsDetialActivity.startProductsActivity(getActivity(), entity.getProductadid() + "");
                        break;
                }
            }
        });
    }

    private void getHomeData() {
        // When offline, no request is sent; a toast is shown and the refresh header is closed.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN).tag(this).params("method", "oumei").execute(new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    try {
                        // The refresh animation is stopped before parsing, so it ends even when
                        // parsing throws.
                        binding.refreshLayout.finishRefresh();
                        KLog.json("Zuo", response.body());
                        KLog.d("Zuo", response.body());
                        Gson gson = new Gson();
                        tabFirstData = gson.fromJson(response.body(), TabFirstBeiOu.class);
                        // The list is cleared before rebuilding. If anything below throws, the
                        // catch tells the adapter, which shares the list, and shows an error.
                        list.clear();
                        List<TabFirstBeiOu.DataBean.BrandListBean> brandList = tabFirstData.getData().getBrandList();
                        for (int i = 0; i < brandList.size(); i++) {
                            // Each brand becomes a picture row of span 2, the full grid width, and
                            // only its url and image fields are filled.
                            list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_PIC, 2, brandList.get(i).getUrl() + "", brandList.get(i).getImage()
                                    , "", "", "", "", "", "", null));
                        }

                        // A single section row goes between the brands and the products.
                        list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_SECTION_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_SECTION, "", "", "", "", "", "", "", "", null));

                        List<TabFirstBeiOu.DataBean.ProductListBean> productList = tabFirstData.getData().getProductList();
                        for (int i = 0; i < productList.size(); i++) {
                            // Each product becomes a content row that carries url, image, title,
                            // the three extra fields and the extField3 list.
                            list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_CONTENT, "", "", productList.get(i).getUrl() + ""
                                    , productList.get(i).getImage(), productList.get(i).getTitle(), productList.get(i).getExtField1(),
                                    productList.get(i).getExtField2(), "", (ArrayList<TabFirstBeiOu.DataBean.ProductListBean.ExtField3Bean>) productList.get(i).getExtField3()));
                        }

                        mAdapter.setNewData(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Redraws from whatever list now holds, which may be cleared or only
                        // partly rebuilt.
                        mAdapter.notifyDataSetChanged();
                        showToast("服务器异常");
                    }
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    // On a failed request the header must be closed here, because onSuccess does
                    // not run.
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
