/*
 * Lists the user's saved delivery addresses and opens the editor for a tapped one. The list is
 * fetched in onResume rather than onCreate, so it refreshes whenever the user comes back from
 * adding or editing an address. Item taps go through the overridable onAddressClick, which
 * AddressChooseActivity replaces so that it returns the picked address instead.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.AddressManageAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.entity.AddressManage;

/**
 * 收货地址管理，点击地址进入编辑
 */
public class AddressActivity extends BaseActivity {

    /**
     * Created empty in initView; each successful fetch replaces its whole list.
     */
    private AddressManageAdapter mAdapter;

    public static void startAddressActivity(FragmentActivity context, String type) {
        Intent intent = new Intent(context, AddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this one call covers both the first load and
        // the return from the add and edit screens.
        getAddressList();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        findViewById(R.id.iv_back).setOnClickListener((view) -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing null starts the adapter with an empty list until getAddressList fills it.
        mAdapter = new AddressManageAdapter(R.layout.item_address, null);
        recyclerView.setAdapter(mAdapter);
        // The position indexes the adapter's current data, which is the latest list set by
        // getAddressList.
        mAdapter.setOnItemClickListener((adapter, view, i) -> onAddressClick((AddressManage.DataBean) adapter.getData().get(i)));

        findViewById(R.id.tv_add).setOnClickListener((view) -> AddAddressActivity.startActivity(this));
    }

    /**
     * Protected hook, so a subclass can change what a tap does without repeating the list setup.
     */
    protected void onAddressClick(AddressManage.DataBean item) {
        EditAddressActivity.startActivity(this, item);
    }

    private void getAddressList() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "addressList")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Dev", response.body());
                                AddressManage addressData = new Gson().fromJson(response.body(), AddressManage.class);
                                // On success the whole list is replaced. On failure the old list
                                // stays and the server's message is shown.
                                if (addressData.isSuccess()) {
                                    mAdapter.setNewData(addressData.getData());
                                } else {
                                    showToast(addressData.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }
}
