/*
 * Form screen that creates a new delivery address. The save button posts the trimmed form fields
 * and the user id saved in preferences to the shared API URL as method addAddress. The server's
 * message is toasted, and the screen closes only when the reply reports success. AddressActivity
 * fetches its list again in onResume, so the new entry shows once this screen closes.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityAddAddressBinding;
import com.zb.yuepin.entity.DataBase;

/**
 * 新增收货地址
 */
public class AddAddressActivity extends BaseActivity {

    ActivityAddAddressBinding binding;

    /**
     * Puts no extras in the Intent, so the form always starts empty.
     */
    public static void startActivity(FragmentActivity context) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to the toolbar and form views;
        // it must run before initView reads them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("新增收货地址");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());
        binding.tvSave.setOnClickListener((view) -> addAddress());
    }

    /**
     * Sends the request only while a network is connected; otherwise only a toast appears. Tagging
     * the request with this activity lets OkGo find or cancel it by that tag.
     */
    private void addAddress() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "addAddress")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("consignee", binding.etName.getText().toString().trim())
                    .params("mobile", binding.etPhone.getText().toString().trim())
                    .params("region", binding.etRegion.getText().toString().trim())
                    .params("address", binding.etAddress.getText().toString().trim())
                    .params("isDefault", binding.ckDefault.isChecked() ? "1" : "0")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Dev", response.body());
                                // A body that fails to parse or comes back null throws inside this
                                // try and is only printed, so the screen stays open with no toast.
                                DataBase dataBase = new Gson().fromJson(response.body(), DataBase.class);
                                showToast(dataBase.getMessage());
                                if (dataBase.isSuccess()) {
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Runs for failed requests; the form is kept as typed so the user can
                            // try again.
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }
}
