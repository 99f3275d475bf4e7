/*
 * Logs a user in with a phone number, a code requested from the server, and an optional incode
 * field. Tapping tvYanzhengma validates the phone and posts method getCode. On success a 60-second
 * CountDownTimer makes that view unclickable and shows the remaining seconds until onFinish
 * restores it. Tapping login validates the phone and code, shows a loading dialog and posts method
 * login. On success it writes the returned user fields to Prefs under USER_* keys and finishes.
 * Other screens read these keys, for example USER_UID in MyCollectActivity and MyFanLiActivity.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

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
import com.zb.yuepin.databinding.ActivityLoginBinding;
import com.zb.yuepin.entity.Login;
import com.zb.yuepin.entity.YanZhengMa;
import com.zb.yuepin.utils.TimeUtils;

public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;
    /**
     * Created in initView, started only after a successful getCode response, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    public static void startLoginActivity(FragmentActivity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the activity passed in, not an instance of this class.
     */
    public static void finishLoginAddActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initView();
    }


    private void initView() {
        binding.toolbar.tvTitle.setText("登录");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());


        binding.tvYanzhengma.setOnClickListener((view) -> getYanZhengMa());
        // Total time is 60000 ms with 1000 ms ticks. The displayed seconds come from integer
        // division, so 59999 ms remaining shows as 59s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvYanzhengma.setText((millisUntilFinished / 1000) + "s");
                binding.tvYanzhengma.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The view stays unclickable on every tick, which blocks a second code request
                // while the countdown runs.
                binding.tvYanzhengma.setClickable(false);
            }

            @Override
            public void onFinish() {
                binding.tvYanzhengma.setText("重新获取");
                binding.tvYanzhengma.setTextColor(getResources().getColor(R.color.colorTextG3));
                // Restores the original color and clickability so the user can ask for a new code.
                binding.tvYanzhengma.setClickable(true);
            }
        };

        binding.tvLogin.setOnClickListener((view) -> {
            login();
        });

        // Opens WebActivity with a title and a fixed protocol page address.
        binding.tvXieyi.setOnClickListener((view) -> WebActivity.startWebActivity(this, "注册协议", "http://www.shop.example/protocol.html"));

    }

    private void login() {

        // Both inputs are trimmed before validation and before they are sent.
        String mobile = binding.etPhone.getText().toString().trim();
        String code = binding.etYanzhengma.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }

        // The checks run in order: empty phone, phone format by TimeUtils.isMobile, then empty
        // code. The first failure shows its toast and returns before any loading dialog appears.
        if (!TimeUtils.isMobile(mobile)) {
            showToast("请填写正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }

        // The loading dialog is shown before the connectivity check, so the offline branch below
        // must also dismiss it.
        showLoading("登录中...");
        if (NetworkUtils.isConnected()) {
            // The incode value is sent as typed and trimmed, with no check, so it may be empty.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "login")
                    .params("mobile", mobile)
                    .params("code", code)
                    .params("incode", binding.etIncode.getText().toString().trim())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The dialog is dismissed before parsing, so it closes even if
                                // Gson or a getter throws inside the try.
                                dismissLoading();
                                Gson gson = new Gson();
                                Login login = gson.fromJson(response.body(), Login.class);
                                if (login.isSuccess()) {
                                    // Every value is stored as a String. Numeric fields are joined
                                    // to an empty string first, so, for example, a uid of 42 is
                                    // stored as "42".
                                    Prefs.putString("USER_UID", "" + login.getData().getUid());
                                    Prefs.putString("USER_USERNAME", login.getData().getUserName());
                                    Prefs.putString("USER_EMAIL", login.getData().getEmail());
                                    Prefs.putString("USER_MOBILE", login.getData().getMobile());
                                    Prefs.putString("USER_ADMINGID", "" + login.getData().getAdminGid());
                                    Prefs.putString("USER_USERRID", "" + login.getData().getUserRid());
                                    Prefs.putString("USER_NICKNAME", login.getData().getNickName());
                                    Prefs.putString("USER_AVATAR", login.getData().getAvatar());
                                    Prefs.putString("USER_PAYCREDITS", "" + login.getData().getPayCredits());
                                    Prefs.putString("USER_RANKCREDITS", "" + login.getData().getRankCredits());
                                    Prefs.putString("USER_VERIFYEMAIL", "" + login.getData().getVerifyEmail());
                                    Prefs.putString("USER_VERIFYMOBILE", "" + login.getData().getVerifyMobile());
                                    Prefs.putString("USER_LIFTBANTIME", login.getData().getLiftBanTime());

                                    // The screen closes only after all keys are written, so the
                                    // previous screen can read them once it resumes.
                                    finish();
                                } else {
                                    // On a rejected login the server's message is shown and the
                                    // screen stays open for another attempt.
                                    showToast(login.getMessage());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            dismissLoading();
                        }
                    });
        } else {
            showToast("网络开小差了...");
            dismissLoading();
        }

    }

    private void getYanZhengMa() {

        // The phone text here is used without trimming, unlike in login.
        String mPhone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!TimeUtils.isMobile(mPhone)) {
            showToast("手机号码有误");
            return;
        }

        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "getCode")
                    .params("mobile", mPhone)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                YanZhengMa yanZhengMa = gson.fromJson(response.body(), YanZhengMa.class);
                                if (yanZhengMa.isSuccess()) {
                                    showToast("验证码发送成功");
                                    // The countdown starts only after the server reports success,
                                    // so a failed or rejected request leaves the view clickable.
                                    countDownTimer.start();
                                } else {
                                    showToast(yanZhengMa.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Logs the response message before the toast.
                            KLog.json(response.message());
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, whose callbacks would otherwise keep updating binding
        // views after the activity is destroyed.
        countDownTimer.cancel();
    }
}
