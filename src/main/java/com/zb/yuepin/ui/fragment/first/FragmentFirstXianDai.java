/*
 * Shows a two-column grid of brand pictures, a goods section header and product cards, fetched
 * from the server with the "xiandai" method and refreshed by pull-down. onCreateView inflates the
 * shared layout and wires the grid, refresh header and adapter. The lazy-init hook and each
 * pull-down both call getHomeData, which posts the request, parses the JSON and rebuilds the
 * shared list. That list both feeds the adapter and answers the span-size lookup, so the two stay
 * in step. Taps on a recommend view open the product detail page.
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

public class FragmentFirstXianDai extends BaseFragment {

    /**
     * Set in onCreateView; getHomeData and its callbacks use it, so they must run after the view
     * exists.
     */
    RecyclerRefreshBinding binding;
    /**
     * Flat row list rebuilt on each successful load; the span-size lookup reads it by position, so
     * its order must match what the adapter shows.
     */
    List<TabFirstBeiOuMulti> list = new ArrayList<>();
    private TabFirstBeiOuAdapter mAdapter;
    private TabFirstBeiOu tabFirstData;

    public static FragmentFirstXianDai newInstance() {
        FragmentFirstXianDai fragment = new FragmentFirstXianDai();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Not attached here: the fragment returns the root and the container adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // With two columns, a row of span 2 fills the width and a row of span 1 takes half.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Only pull-to-refresh is used; the whole feed comes in one request with no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        //设置刷新小图标
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(mClassicsHeader);
        // Each pull re-fetches everything; getHomeData closes the spinner on every path it takes.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getHomeData());
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load; relies on binding and mAdapter set up in onCreateView.
        getHomeData();
    }

    private void initAdapter() {
        // Starts empty; rows arrive through setNewData after the first successful load.
        mAdapter = new TabFirstBeiOuAdapter(getActivity(), null);

        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads the fragment's list; once setNewData(list) has run, adapter and lookup
                // share that list, so position p gives the span of the row shown at p.
                return list.get(position).getSpanSize();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TabFirstBeiOuMulti data = (TabFirstBeiOuMulti) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.view_tuijian:
                    // The product ad id becomes a string by concatenating it with "".
                    ProductsDetialActivity.startProductsActivity(getActivity(), data.getProductadid() + "");
                    break;
                default:

                    break;
            }
        });
    }

    private void getHomeData() {
        // Offline: shows a toast and ends the refresh at once without posting.
        if(!NetworkUtils.isConnected()){
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            return;
        }
        OkGo.<String>post(Config.URL_YUEPIN)
                .tag(this)
                .params("method", "xiandai")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Called first so the spinner stops even if parsing below throws.
                            binding.refreshLayout.finishRefresh();
                            KLog.json("Zuo", response.body());
                            KLog.d("Zuo", response.body());
                            Gson gson = new Gson();
                            tabFirstData = gson.fromJson(response.body(), TabFirstBeiOu.class);
                            list.clear();
                            // Rows go in order: brands, one header, products. Example: 3 brands
                            // and 4 products give 8 rows, brands at 0–2 full width, the header at
                            // 3, products at 4–7.
                            List<TabFirstBeiOu.DataBean.BrandListBean> brandList = tabFirstData.getData().getBrandList();
                            for (int i = 0; i < brandList.size(); i++) {
                                // Brand rows take span 2, the full grid width, and carry the brand
                                // URL and image.
                                list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_PIC, 2, brandList.get(i).getUrl() + "", brandList.get(i).getImage(), "", "", "", "", "", "", null));
                            }
                            // The header row is added even when both lists are empty.
                            list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_SECTION_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_SECTION, "", "", "", "","", "", "", "", null));
                            List<TabFirstBeiOu.DataBean.ProductListBean> productList = tabFirstData.getData().getProductList();
                            for (int i = 0; i < productList.size(); i++) {
                                // ExtField3 is cast to a raw ArrayList; if it is another type the
                                // cast throws and the catch below handles it.
                                list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_CONTENT, "", "", productList.get(i).getUrl()+"", productList.get(i).getImage(),
                                        productList.get(i).getTitle(), productList.get(i).getExtField1(),
                                        productList.get(i).getExtField2(), "", (ArrayList) productList.get(i).getExtField3()));
                            }
                            // Reached only if parsing and building succeed. Otherwise the catch
                            // tells the adapter of the cleared list and shows an error.
                            mAdapter.setNewData(list);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdapter.notifyDataSetChanged();
                            showToast("服务器异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP failure the rows stay as they were; only the
                        // spinner is closed.
                        showToast("服务器异常");
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }
}
