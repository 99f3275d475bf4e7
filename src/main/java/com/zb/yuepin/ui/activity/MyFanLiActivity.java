/*
 * Shows the user's balance and total from method getbalance, and hosts two fragment pages in a
 * ViewPager linked to a tab layout. getMoney runs in every onResume, so the figures reload
 * whenever the screen returns to the foreground, for example after TiXianActivity closes. The
 * parsed FanLi is kept in fanLiData, and the tvTixian listener reads it to pass the balance to
 * TiXianActivity. Until the first response is parsed, fanLiData is null and a tap does nothing.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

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
import com.zb.yuepin.databinding.ActivityFanliBinding;
import com.zb.yuepin.entity.FanLi;
import com.zb.yuepin.ui.fragment.my.FragmentJiangLiJiLu;
import com.zb.yuepin.ui.fragment.my.FragmentTiXianJiLu;
import com.zb.yuepin.utils.NumberUtils;

import java.util.ArrayList;

public class MyFanLiActivity extends BaseActivity {

    ActivityFanliBinding binding;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Read by position in getPageTitle, so it must keep the same order and count as mFragments.
     */
    private final String[] mTitles = {"奖励记录", "提现记录"};
    private MyPagerAdapter mAdapter;
    /**
     * Null until the first response is parsed, then overwritten by each later response.
     */
    private FanLi fanLiData;

    public static void startMyFanLiActivity(FragmentActivity context) {
        Intent intent = new Intent(context, MyFanLiActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the activity passed in, not an instance of this class.
     */
    public static void finishMyFanLiActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fanli);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getMoney();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("推荐返利");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        //给ViewPager设置适配器
        mFragments.add(FragmentJiangLiJiLu.newInstance("奖励"));
        // The add order fixes the page order: index 0 and 1 line up with the two entries of
        // mTitles.
        mFragments.add(FragmentTiXianJiLu.newInstance("提现"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        binding.vp.setAdapter(mAdapter);
        // The adapter is set first so the tab layout can read the page count and titles from it.
        binding.tabLayout.setViewPager(binding.vp);


        binding.tvTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fanLiData.getData().getBalance())) {
                    TiXianActivity.startActivity(MyFanLiActivity.this, fanLiData.getData().getBalance());
                }
            }
        });


        // replaces the listener set above
        binding.tvTixian.setOnClickListener((view) -> {
            // Both null checks make a tap before any parsed response a no-op. The balance is
            // passed as received, so it may be empty.
            if (fanLiData != null && fanLiData.getData() != null) {
                TiXianActivity.startActivity(MyFanLiActivity.this, fanLiData.getData().getBalance());
            }
        });

    }


    private void getMoney() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "getbalance")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                // Assigned before isSuccess is checked, so a failure response also
                                // replaces the data that the tvTixian listener reads.
                                fanLiData = gson.fromJson(response.body(), FanLi.class);
                                if (fanLiData.isSuccess()) {
                                    // Only the balance goes through NumberUtils.formatNumber,
                                    // while the total is shown as received. A throw from either
                                    // getter is caught and printed, leaving the old text.
                                    binding.tvKetixian.setText("¥  " + NumberUtils.formatNumber(fanLiData.getData().getBalance()));
                                    binding.tvLeiji.setText("¥  " + fanLiData.getData().getTotal());
                                } else {
                                    showToast(fanLiData.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request leaves fanLiData and both labels as they were.
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }


    /**
     * Page count comes from mFragments and titles from mTitles, so a position beyond mTitles'
     * length throws.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
