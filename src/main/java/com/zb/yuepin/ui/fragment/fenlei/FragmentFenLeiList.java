/*
 * Base for category pages. Each subclass passes a type string, supplies an adapter and decides
 * what a tapped child category does. onCreateView builds the grid and wires the adapter. The first
 * fetch happens in onLazyInitView and later ones on pull-to-refresh. Each fetch posts method
 * fenlei with the type, flattens the child lists of every returned category into one list, and
 * replaces the adapter's data with it.
 */
package com.zb.yuepin.ui.fragment.fenlei;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.FenLei;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的一页: 取一种type的分类, 列出它们的子分类; 点击子分类做什么由每一页决定
 */
public abstract class FragmentFenLeiList extends BaseFragment {

    /**
     * Set in onCreateView. The request callbacks also use it to stop the refresh animation, so
     * fetches rely on the view having been created.
     */
    RecyclerRefreshBinding binding;
    private final String mType;
    private BaseQuickAdapter<FenLei.DataBean.CategoryInfoListBean.ChildlistBean, BaseViewHolder> mAdapter;

    FragmentFenLeiList(String type) {
        mType = type;
    }

    /**
     * Called once per view creation from initView. The adapter must hold child beans, because the
     * flattened fetch result is handed to it as is.
     */
    abstract BaseQuickAdapter<FenLei.DataBean.CategoryInfoListBean.ChildlistBean, BaseViewHolder> newAdapter();

    abstract void onChildClick(FenLei.DataBean.CategoryInfoListBean.ChildlistBean bean);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getFenLeiData();
        });

        mAdapter = newAdapter();
        binding.recyclerview.setAdapter(mAdapter);
        // The tapped index is looked up in the adapter's current data, so it refers to the
        // flattened list from the latest successful fetch.
        mAdapter.setOnItemClickListener((adapter, view, i) -> onChildClick(mAdapter.getData().get(i)));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first load. Later loads come only from pull-to-refresh.
        getFenLeiData();
    }

    private void getFenLeiData() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "fenlei")
                    .params("type", mType)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The refresh animation is stopped before parsing, so it still
                                // ends if the body fails to parse and the exception is only
                                // printed.
                                binding.refreshLayout.finishRefresh();
                                KLog.d("Net", response.body());
                                FenLei fenLei = new Gson().fromJson(response.body(), FenLei.class);
                                List<FenLei.DataBean.CategoryInfoListBean.ChildlistBean> list = new ArrayList<>();
                                // Children of every category are concatenated in server order. For
                                // example, categories with 3 and 2 children give one 5-item list,
                                // shown two per row.
                                for (FenLei.DataBean.CategoryInfoListBean info : fenLei.getData().getCategoryInfoList()) {
                                    list.addAll(info.getChildlist());
                                }
                                mAdapter.setNewData(list);
                            } catch (Exception e) {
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
            // When offline, no request is sent and the current items stay, but the refresh
            // indicator is stopped so it does not keep spinning.
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
        }
    }
}
