/*
 * Builds a two-column mixed grid of brand image cells, one section row, then product cards, all
 * from a single "oushi" request. getHomeData flattens the brand and product lists of the response
 * into the shared field list of TabFirstBeiOuMulti rows and gives that list to the adapter. The
 * span lookup set in initAdapter reads the same list by position to size each cell. Loading starts
 * in onLazyInitView and repeats on pull-to-refresh. Tapping the view_tuijian child opens product
 * details.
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

public class FragmentFirstBeiOu extends BaseFragment {


    RecyclerRefreshBinding binding;
    private TabFirstBeiOu tabFirstData;

    private TabFirstBeiOuAdapter mAdapter;


    public static FragmentFirstBeiOu newInstance() {
        return new FragmentFirstBeiOu();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);

        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Two spans per row: a row with span size 2 fills the full width, and smaller sizes share
        // it.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeData();
        });

        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getHomeData();
    }

    /**
     * The span lookup indexes this list by adapter position, so it must hold the rows in the same
     * order the adapter shows them.
     */
    List<TabFirstBeiOuMulti> list = new ArrayList<>();

    private void initAdapter() {

        mAdapter = new TabFirstBeiOuAdapter(getActivity(), null);

        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The position maps directly into list because this adapter has no header view
                // that would shift indexes.
                return list.get(position).getSpanSize();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only receives TabFirstBeiOuMulti rows built
                // in getHomeData.
                TabFirstBeiOuMulti listBean = (TabFirstBeiOuMulti) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.view_tuijian:
                        // Appending "" turns the id into a string. A null id would become the text
                        // "null".
                        ProductsDetialActivity.startProductsActivity(getActivity(), listBean.getProductadid() + "");
                        break;
                }

            }
        });
    }

    private void getHomeData() {
        // When offline, no request is sent. A toast is shown and the refresh is stopped.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "oushi")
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
                                tabFirstData = gson.fromJson(response.body(), TabFirstBeiOu.class);

                                // The list is cleared before rebuilding so that a refresh does not
                                // append a second copy of every row.
                                list.clear();

                                //品牌列表
                                List<TabFirstBeiOu.DataBean.BrandListBean> brandlist = tabFirstData.getData().getBrandList();

                                for (int i = 0; i < brandlist.size(); i++) {
                                    // Each brand becomes a picture cell spanning 2, a full row,
                                    // and carries only its url and image. For example, 3 brands
                                    // and 4 products give 3 + 1 + 4 = 8 rows.
                                    list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_PIC, 2,
                                            brandlist.get(i).getUrl() + "",
                                            brandlist.get(i).getImage(), "", "", "", "", "", "", null));

                                }


                                // One section row always separates the brand cells from the
                                // products, even when both lists are empty.
                                list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_SECTION_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_SECTION, "", "", "", "", "", "", "", "", null));

                                //商品列表
                                List<TabFirstBeiOu.DataBean.ProductListBean> productlist = tabFirstData.getData().getProductList();
                                for (int i = 0; i < productlist.size(); i++) {
                                    // Product cards carry url, image, title and the three extra
                                    // fields. A failed cast of extField3 is caught below like any
                                    // parse error.
                                    list.add(new TabFirstBeiOuMulti(TabFirstBeiOuMulti.TYPE_CONTENT_GOODS, TabFirstBeiOuMulti.SPAN_SIZE_CONTENT,
                                            "", "",
                                            productlist.get(i).getUrl() + "",
                                            productlist.get(i).getImage(),
                                            productlist.get(i).getTitle(),
                                            productlist.get(i).getExtField1(),
                                            productlist.get(i).getExtField2(),
                                            "",
                                            (ArrayList<String>) productlist.get(i).getExtField3()));

                                }
                                // The adapter gets the freshly rebuilt shared list, the same
                                // object the span lookup reads.
                                mAdapter.setNewData(list);


                            } catch (Exception e) {
                                e.printStackTrace();
                                // A null data field, a null list or a failed cast ends here. The
                                // adapter is told to redraw whatever it holds and an error toast
                                // is shown.
                                mAdapter.notifyDataSetChanged();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request only shows a toast and stops the refresh. The rows
                            // already shown are left unchanged.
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
