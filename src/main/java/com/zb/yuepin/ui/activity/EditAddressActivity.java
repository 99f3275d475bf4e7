/*
 * Edits an existing delivery address. startActivity copies the tapped address's fields into Intent
 * extras, initView fills the form from them, and editAddress posts the edited fields with the
 * original saId as method editAddress. The server's message is toasted, and the screen closes only
 * when the reply reports success. The list screen then fetches again in its onResume.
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
import com.zb.yuepin.databinding.ActivityEditAddressBinding;
import com.zb.yuepin.entity.AddressManage;
import com.zb.yuepin.entity.DataBase;

/**
 * 编辑收货地址
 */
public class EditAddressActivity extends BaseActivity {

    ActivityEditAddressBinding binding;

    public static void startActivity(FragmentActivity context, AddressManage.DataBean address) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        // The address travels as separate extras rather than one object, so these keys must match
        // the ones read in initView and editAddress.
        intent.putExtra("saId", address.getSaId());
        intent.putExtra("name", address.getConsignee());
        intent.putExtra("phone", address.getMobile());
        intent.putExtra("region", address.getRegion());
        intent.putExtra("address", address.getAddress());
        intent.putExtra("isDefault", address.getIsDefault());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("编辑收货地址");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        binding.etName.setText(getIntent().getStringExtra("name"));
        binding.etPhone.setText(getIntent().getStringExtra("phone"));
        binding.etRegion.setText(getIntent().getStringExtra("region"));
        binding.etAddress.setText(getIntent().getStringExtra("address"));
        // Only the value 1 checks the box; a missing extra reads as 0 and leaves the box
        // unchecked.
        binding.ckDefault.setChecked(getIntent().getIntExtra("isDefault", 0) == 1);

        binding.tvSave.setOnClickListener((view) -> editAddress());
    }

    /**
     * Same flow as adding an address, except the method is editAddress and saId picks the record.
     * Without a network only a toast appears.
     */
    private void editAddress() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "editAddress")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("saId", getIntent().getIntExtra("saId", 0))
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
                                // A body that fails to parse throws inside this try and is only
                                // printed, leaving the form open with no message.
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
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }
}
