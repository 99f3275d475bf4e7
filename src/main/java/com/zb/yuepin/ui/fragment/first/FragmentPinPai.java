/*
 * Lists the products of one brand within one space ("kongjian") in a two-column grid, loaded a
 * page at a time through load-more. newInstance stores the brand id and space in the arguments,
 * onCreate reads them back, and every request sends both with the page number. The lazy-init hook
 * loads the first page; each load-more raises page and calls getProductData, which replaces the
 * adapter's items for page 1 and appends them for later pages. A failure moves page back by one so
 * the same page is asked for again. Tapping a card opens product detail by its pid.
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.AllProductPinPaiAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.PinPai;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.utils.GridSpacingItemDecoration;

public class FragmentPinPai extends BaseFragment {
    /**
     * Keys written by newInstance and read by onCreate; both must use the same strings.
     */
    private static final String ARG_KONGJIAN = "KONGJIAN";
    private static final String ARG_ID = "ID";
    RecyclerRefreshBinding binding;
    /**
     * Last page asked for. It starts at 1 and grows with each load-more, since refresh is off; a
     * failed load sets it back, so the next load-more asks for that page again.
     */
    private int page = 1;
    private PinPai productData;
    private String mKongJian;
    private String mId;
    private AllProductPinPaiAdapter mAdapter;

    /**
     * Values go into the arguments Bundle, which Android restores when it re-creates the fragment.
     */
    public static FragmentPinPai newInstance(String kongjian, String id) {
        FragmentPinPai fragment = new FragmentPinPai();
        Bundle args = new Bundle();
        args.putString(ARG_KONGJIAN, kongjian);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mKongJian and mId stay null.
        if (bundle != null) {
            mKongJian = bundle.getString(ARG_KONGJIAN);
            mId = bundle.getString(ARG_ID);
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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        // The first argument matches the grid's two columns.
        binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 18, true));
        binding.recyclerview.setHasFixedSize(true);
        // With refresh off, page only moves through load-more and failures, never resetting to 1
        // here.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; a failed load lowers it again.
            page++;
            getProductData(page);
        });
        mAdapter = new AllProductPinPaiAdapter(R.layout.item_goods_allproduct, null);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PinPai.DataBean.ProductListBean bean=(PinPai.DataBean.ProductListBean)adapter.getData().get(position);
            ProductsDetialActivity.startProductsActivity(getActivity(),bean.getPid()+"");
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First page; relies on binding and mAdapter from onCreateView.
        getProductData(page);
    }

    /**
     * The parameter shadows the field; the callbacks capture the parameter, so they see the page
     * this request asked for.
     */
    private void getProductData(int page) {
        if(!NetworkUtils.isConnected()){
            showToast("网络开小差了...");
            // Example: load-more raised the field to 3, so it drops to 2 and the next load-more
            // asks for 3 again.
            this.page = page - 1;
            binding.refreshLayout.finishRefresh();
            // Both spinners are finished, whichever one is showing.
            binding.refreshLayout.finishLoadMore();
            return;
        }
        OkGo.<String>post(Config.URL_YUEPIN)
                .tag(this)
                .params("method", "getproductsbypinpai")
                .params("pinpaiid", mId)
                .params("kongjian", mKongJian)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            KLog.d("Zuo", response.body());
                            Gson gson = new Gson();
                            productData = gson.fromJson(response.body(), PinPai.class);

                            // Page 1 replaces the items. This also covers a retry after a failed
                            // first load, where the field fell to 0 and load-more raised it back
                            // to 1. Later pages append.
                            if (page == 1) {
                                mAdapter.setNewData(productData.getData().getProductList());
                            } else {
                                mAdapter.addData(productData.getData().getProductList());
                            }
                        } catch (Exception e) {
                            // A malformed body or missing data leaves the adapter's items as they
                            // are, and the page is asked for again on the next load-more.
                            e.printStackTrace();
                            showToast("服务器异常");
                            FragmentPinPai.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("服务器异常");
                        // Same roll-back as offline: if page 2 fails, the field returns to 1.
                        FragmentPinPai.this.page = page - 1;
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }
}
