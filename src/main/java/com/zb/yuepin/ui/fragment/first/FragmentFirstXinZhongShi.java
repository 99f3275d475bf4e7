/*
 * Builds a two-column feed of brand banners, a goods header and product cards from the server's
 * "xinzhongshi" method, with pull-down to reload. The view is inflated and set up in onCreateView,
 * after which the lazy-init hook does the first fetch and each pull repeats it. getHomeData parses
 * the response into TabFirstBeiOu, clears and refills one shared row list, and hands it to the
 * adapter. Because the span-size lookup reads that same list, row types and widths always line up
 * with what is drawn. Tapping a recommend view opens the product detail screen.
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
import com.zb.yuepin.adapter.TabFirstBeiOuAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.TabFirstBeiOu;
import com.zb.yuepin.entity.TabFirstBeiOuMulti;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentFirstXinZhongShi extends BaseFragment {

    /**
     * Assigned in onCreateView; every later method reaches the views through it.
     */
    RecyclerRefreshBinding binding;
    /**
     * Shared by the adapter and the span-size lookup; cleared and refilled on each successful
     * response.
     */
    List<TabFirstBeiOuMulti> list = new ArrayList<>();
    private TabFirstBeiOuAdapter mAdapter;
    private TabFirstBeiOu tabFirstData;
    public static FragmentFirstXinZhongShi newInstance() {
        FragmentFirstXinZhongShi fragment = new FragmentFirstXinZhongShi();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is added by the container, so it must not be attached here.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Two columns, so span 2 means a full-width row and span 1 a half-width cell.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // No paging: one request returns the whole feed, so only refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        //设置刷新小图标
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(mClassicsHeader);
        // A pull re-runs the full load; getHomeData finishes the refresh on every path.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getHomeData());
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Initial fetch; needs the binding and adapter that onCreateView created.
        getHomeData();
    }

    private void initAdapter() {
        // No data yet; setNewData supplies the rows after the first good response.
        mAdapter = new TabFirstBeiOuAdapter(getActivity(), null);

        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The lookup uses the fragment's list, the same object the adapter holds after
                // setNewData, so position p maps to the span of row p.
                return list.get(position).getSpanSize();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TabFirstBeiOuMulti data = (TabFirstBeiOuMulti) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.view_tuijian:
                    // The product ad id is passed as a string made by appending "".
                    ProductsDetialActivity.startProductsActivity(getActivity(), data.getProductadid() + "");
                    break;
                default:

                    break;
            }
        });
    }



    private void getHomeData() {
        // With no connection the request is skipped, a toast shown and the spinner stopped.
        if(!NetworkUtils.isConnected()){
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            return;
        }
        OkGo.<String>post(Config.URL_YUEPIN)
                .tag(this)
                .params("method", "xinzhongshi")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Stops the spinner before parsing so a thrown exception cannot leave
                            // it running.
                            binding.refreshLayout.finishRefresh();
                            KLog.json("Zuo", response.body());
                            KLog.d("Zuo", response.body());
                            Gson gson = new Gson();
                            tabFirstData = gson.fromJson(response.body(), TabFirstBeiOu.class);
                            list.clear();
                            // Order is brands, then a single header, then products; e.g. 2 brands
                            // and 5 products give 8 rows, the header sitting at position 2.
                            List<TabFirstBeiOu.DataBean.BrandListBean> brandList = tabFirstData.getData().getBrandList();
                            for (int i = 0; i < brandList.size(); i++) {
                                // Each brand row spans 2, the full grid width, and holds the brand
                                // URL and image.
                                list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_PIC, 2, brandList.get(i).getUrl() + "", brandList.get(i).getImage(), "", "", "", "", "", "", null));
                            }
                            // Added even when both lists come back empty, so at least one row is
                            // always built.
                            list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_SECTION_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_SECTION, "", "", "", "","", "", "", "", null));
                            List<TabFirstBeiOu.DataBean.ProductListBean> productList = tabFirstData.getData().getProductList();
                            for (int i = 0; i < productList.size(); i++) {
                                // Product rows carry URL, image, title and two extra fields, plus
                                // ExtField3 cast to a raw ArrayList; a wrong type throws into the
                                // catch.
                                list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_CONTENT, "", "", productList.get(i).getUrl()+"", productList.get(i).getImage(),
                                        productList.get(i).getTitle(), productList.get(i).getExtField1(),
                                        productList.get(i).getExtField2(), "", (ArrayList) productList.get(i).getExtField3()));
                            }
                            // Runs only when parsing and building finish. Otherwise the catch tells
                            // the adapter of the cleared list and shows an error.
                            mAdapter.setNewData(list);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdapter.notifyDataSetChanged();
                            showToast("服务器异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Leaves the current rows untouched and just reports the error and stops
                        // the spinner.
                        showToast("服务器异常");
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }
}
