/*
 * Lists reviews for one product, identified by the pid extra, in a RecyclerView that grows page by
 * page. Pull-to-refresh is disabled; the first page loads on creation and each load-more gesture
 * bumps the page field and requests the next one. getReviewList is the only writer of adapter
 * data: page 1 replaces the list, later pages append, and every failure path stops the load-more
 * spinner and steps the page field back.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.PingLunAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.RecyclerRefreshToolbarBinding;
import com.zb.yuepin.entity.PingLun;

public class PingLunActivity extends BaseActivity{
    RecyclerRefreshToolbarBinding binding;
    private PingLunAdapter mAdapter;
    /**
     * Last page requested. It starts at 1 and is moved only by the load-more listener and the
     * failure paths in getReviewList.
     */
    private int page = 1;
    private String mPid;
    private PingLun pingLun;

    public static void startActivity(FragmentActivity activity, String pid) {
        Intent intent = new Intent(activity, PingLunActivity.class);
        intent.putExtra("pid",pid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_refresh_toolbar);
        initView();
    }

    private void initView() {
        mPid = getIntent().getStringExtra("pid");

        binding.toolbar.tvTitle.setText("商品评价");
        binding.toolbar.ivBack.setOnClickListener(view -> finish());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(linearLayoutManager);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setEnableRefresh(false);
        // The page is advanced before the request, and a failed request rolls it back, so the next
        // load-more asks for the failed page again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getReviewList(page);
        });
        // Created with no data; the first response fills it through setNewData.
        mAdapter = new PingLunAdapter(R.layout.item_pinglun, null);
        binding.recyclerview.setAdapter(mAdapter);
        getReviewList(page);
    }

    /**
     * The parameter shadows the field, so the callbacks below compare and roll back using the page
     * this request was for, not whatever the field holds when the reply arrives.
     */
    private void getReviewList(int page) {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","getreviewlist")
                    .params("pid",mPid)
                    .params("page",page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Both spinners are stopped before parsing, so a malformed reply
                                // cannot leave them running.
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                KLog.d("Dev",response.body());
                                Gson gson = new Gson();
                                pingLun = gson.fromJson(response.body(), PingLun.class);
                                if (page == 1){
                                    mAdapter.setNewData(pingLun.getData());
                                }else {
                                    mAdapter.addData(pingLun.getData());
                                    // An empty later page is taken as the end of the list and
                                    // turns load-more off.
                                    if (pingLun.getData().isEmpty()) binding.refreshLayout.setEnableLoadMore(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                                // Rolling back a failed first page sets the field to 0. The next
                                // load-more then asks for page 1 again, and because page equals 1
                                // that reply replaces the list rather than appending.
                                PingLunActivity.this.page = page - 1;
                            }
                        }

                        @Override
                        public void onError(Response<String> response){
                            showToast("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            PingLunActivity.this.page = page - 1;
                        }
                    });
        } else {
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Here this.page is the field, while page is still the argument.
            this.page = page - 1;
        }
    }
}
