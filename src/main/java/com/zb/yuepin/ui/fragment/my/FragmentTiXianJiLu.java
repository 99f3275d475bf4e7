/*
 * List fragment that fetches the current user's records with method withdrawlogs and shows them in
 * a RecyclerView inside a pull-to-refresh layout. A fetch runs each time the fragment becomes
 * visible and again on every pull. Load-more is off, so every reply replaces the whole list
 * through setNewData. The refresh indicator is closed on success, on error and when offline.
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
import com.zb.yuepin.adapter.TiXianJiLuAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.FragmentTixianjiluBinding;
import com.zb.yuepin.entity.TiXianJiLu;

public class FragmentTiXianJiLu extends BaseFragment {
    /**
     * Argument key for the string passed to newInstance.
     */
    private static final String ARG_METHOD = "METHOD";
    FragmentTixianjiluBinding binding;
    private String mMethod;
    private TiXianJiLuAdapter mAdapter;

    public static FragmentTiXianJiLu newInstance(String method) {
        FragmentTiXianJiLu fragment = new FragmentTiXianJiLu();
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
            // mMethod stays null when no arguments were attached.
            mMethod = bundle.getString(ARG_METHOD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tixianjilu, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only pull-down refresh is active, and each fetch replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            getList();
        });
        // The adapter starts with no data and uses the item_jianglijilu row layout.
        mAdapter = new TiXianJiLuAdapter(R.layout.item_jianglijilu, null);
        binding.recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refetches on every show, so returning to this page reloads the list.
        getList();
    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "withdrawlogs")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The spinner is finished before parsing, so a parse failure that
                                // lands in the catch still stops it.
                                binding.refreshLayout.finishRefresh();
                                KLog.d("AppLog", response.body());
                                TiXianJiLu tixianjilu = new Gson().fromJson(response.body(), TiXianJiLu.class);
                                // setNewData replaces the current rows rather than appending to
                                // them; a null data list reaches the adapter as-is.
                                mAdapter.setNewData(tixianjilu.getData());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a transport failure the old rows stay on screen, and only the
                            // spinner is closed.
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                        }
                    });
        } else {
            // Offline, no request is made, but the spinner still has to be closed, or a pull
            // refresh would stay spinning.
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
        }
    }
}
