/*
 * Runs a withdrawal screen that reads the available balance from the launching Intent, shows it,
 * and lets the user enter an amount and an Alipay account. tixian checks the inputs in a fixed
 * order and then posts a withdraw request carrying the stored user uid. The submit button is
 * disabled while the request is in flight and re-enabled in both callbacks. On a success response
 * a dialog that cannot be cancelled confirms the submission and closes the activity.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.zb.yuepin.databinding.ActivityTixianBinding;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.utils.NumberUtils;

public class TiXianActivity extends BaseActivity {

    ActivityTixianBinding binding;

    /**
     * The balance travels as a String extra under "money", and initView reads it back under the
     * same key, so both keys must stay in step.
     */
    public static void startActivity(FragmentActivity activity,String money){
        Intent intent = new Intent(activity,TiXianActivity.class);
        intent.putExtra("money",money);
        activity.startActivity(intent);
    }

    public static void finishActivity(FragmentActivity activity){
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tixian);
        initView();
    }

    /**
     * Holds the balance text from the launch Intent. It is shown with a currency prefix, copied
     * into the amount field by the "all" button, and parsed in tixian as the upper limit.
     */
    private String mMoney;

    private void initView() {
        mMoney = getIntent().getStringExtra("money");
        binding.toolbar.tvTitle.setText("提现");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.tvKetixian.setText("¥" + mMoney);
        binding.tvQuanbu.setOnClickListener(v -> binding.etTixian.setText(mMoney));
        binding.tvTixian.setOnClickListener(v -> tixian());
        NumberUtils.setPricePoint(binding.etTixian);
    }

    /**
     * The checks run in this order: empty amount, then amount above balance, then empty account,
     * then network. Each failure shows a toast and returns before any request is sent.
     */
    private void tixian() {
        String amount = binding.etTixian.getText().toString().trim();
        String alipay = binding.etAlipay.getText().toString().trim();
        if (TextUtils.isEmpty(amount)){
            showToast("请填写提现金额");
            return;
        }
        // With a balance of "50.00", an entry of "60" gives 60.0 > 50.0 and is rejected. An entry
        // of exactly "50" passes, because only a strictly larger amount is refused.
        Double entered = Double.parseDouble(amount);
        Double balance = Double.parseDouble(mMoney);
        if (entered > balance){
            showToast("输入金额不能超过可提现余额");
            return;
        }
        if (TextUtils.isEmpty(alipay)){
            showToast("请填写支付宝账号");
            return;
        }
        if (NetworkUtils.isConnected()){
            // The button is disabled before the request so repeated taps cannot send a second
            // withdrawal. onSuccess and onError both turn it back on.
            binding.tvTixian.setEnabled(false);
            // The request is tagged with this activity so OkGo can cancel it by tag. The amount is
            // sent as the trimmed text, not as the parsed double.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","withdraw")
                    .params("uid", Prefs.getString("USER_UID",""))
                    .params("alipayid",alipay)
                    .params("amount",amount)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            binding.tvTixian.setEnabled(true);
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                DataBase dataBase = gson.fromJson(response.body(), DataBase.class);
                                // A body Gson cannot map, or one that yields null, throws here and
                                // falls into the catch, which shows the generic server-error
                                // toast.
                                if (dataBase.isSuccess()){
                                    tips();
                                }else {
                                    showToast(dataBase.getMessage());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            binding.tvTixian.setEnabled(true);
                            showToast("服务器异常");
                        }
                    });
        }else {
            showToast("网络开小差了...");
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside touch, so the confirm button, which
     * finishes the activity, is its only exit.
     */
    private void tips(){
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .content("提现申请已提交，等待到账")
                .positiveText("确认")
                .onPositive((dialog, which) -> finish())
                .show();
    }

}
