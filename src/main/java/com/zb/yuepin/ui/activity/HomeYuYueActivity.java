/*
 * Lets a user book a visit to a space. initView shows the address passed in, limits the date
 * picker to today onward, sets a 24-hour time picker and a guest counter from 1 to 5, and wires
 * the submit button. tijiao reads the pickers and the counter, then posts a "yuyue" request with
 * the space id and the stored user id. On a successful reply it closes this screen and opens
 * MyYuYueActivity.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.TimePicker;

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
import com.zb.yuepin.databinding.ActivityHomeYuyueBinding;
import com.zb.yuepin.entity.HomeYuYue;

import ren.qinc.numberbutton.NumberButton;

public class HomeYuYueActivity extends BaseActivity {
    ActivityHomeYuyueBinding binding;
    /**
     * The space id from the "pid" extra, sent as "yid" on submit.
     */
    private String mPid;

    /**
     * 启动activity
     *
     * @param context 上下文
     * @param pid     id
     * @param address 地址
     */
    public static void startHomeYuYueActivity(FragmentActivity context, String pid, String address) {
        Intent intent = new Intent(context, HomeYuYueActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    public static void finishHomeYuYueActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_yuyue);

        initView();
    }

    private void initView() {
        mPid = getIntent().getStringExtra("pid");
        String address = getIntent().getStringExtra("address");

        binding.tvAddress.setText(address);
        binding.toolbar.tvTitle.setText("预约体验");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());

        //设置DatePicker最早可选日期为当前时间
        binding.datepicker.setMinDate(System.currentTimeMillis());
        //设置时间为24小时制
        binding.timepicker.setIs24HourView(true);
        //设置禁止键盘弹出
        binding.timepicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

        //设置预约人数
        binding.numberButton.setBuyMax(5).setCurrentNumber(1).setOnWarnListener(new NumberButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int i) {
                showToast("最多预约5人");
            }

            @Override
            public void onWarningForInventory(int i) {

            }
        });

        binding.tvTijiao.setOnClickListener(v -> {
            tijiao();
        });
    }


    //提交预约
    private void tijiao() {
        //获取时间
        String date = binding.datepicker.getYear() + "/" + (binding.datepicker.getMonth() + 1) + "/" + binding.datepicker.getDayOfMonth();
        // DatePicker months count from 0, hence the +1 above. Neither the date nor the time is
        // zero-padded: month index 2 and day 7 give "3/7", and hour 9 with minute 5 gives "9:5".
        String time = binding.timepicker.getCurrentHour() + ":" + binding.timepicker.getCurrentMinute();
        KLog.json(date);
        KLog.json(time);

        if (NetworkUtils.isConnected()){
            // The "date" param joins date and time with three spaces, for example ".../3/7   9:5".
            // The uid is the stored user id, or an empty string when none is stored.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","yuyue")
                    .params("yid",mPid)
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("num",""+binding.numberButton.getNumber())
                    .params("date",date+"   "+time)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                dismissLoading();
                                final Gson gson = new Gson();
                                KLog.d(response.body());
                                HomeYuYue homeYuYue = gson.fromJson(response.body(), HomeYuYue.class);
                                // On success this screen finishes before MyYuYueActivity starts,
                                // so pressing Back from there does not return to this form.
                                if (homeYuYue.isSuccess()){
                                    finish();
                                    MyYuYueActivity.startMyYuYueActivity(HomeYuYueActivity.this,"我的预约",1);
                                }else {
                                    showToast(homeYuYue.getMessage());
                                }
                            } catch (Exception e) {
                                // Parse failures show the server error toast and leave the form
                                // open for another try.
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            KLog.json(response.body());
                        }
                    });
        }else {
            showToast("网络开小差了...");
        }
    }
}
