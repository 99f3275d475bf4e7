/*
 * Splash screen that opens MainActivity and finishes itself, either when a three-second countdown
 * runs out or when the skip view is tapped. The timer is cancelled in onDestroy, so after a skip,
 * the finish it triggers stops onFinish from launching MainActivity a second time.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.zb.yuepin.MainActivity;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity{
    ActivitySplashBinding binding;
    private CountDownTimer countDownTimer;

    public static void startActivity(FragmentActivity activity){
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
    public static void finishActivity(FragmentActivity activity){
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_splash);
        initView();
    }

    private void initView() {
        binding.viewTiaoguo.setOnClickListener(view->{
            MainActivity.startMainActivity(SplashActivity.this);
            finish();
        });
        // 3000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division then plus one: 2995 ms gives 2 + 1 = 3, and 990 ms gives 1. The
                // addition happens before the empty string turns the result into text.
                binding.tvCount.setText(millisUntilFinished/1000+1+"");
            }

            @Override
            public void onFinish() {
                MainActivity.startMainActivity(SplashActivity.this);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
