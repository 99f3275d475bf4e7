/*
 * Shows the user's coupons in three tabs under a fixed title. Each tab is a coupon list fragment
 * created with its own status argument.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.zb.yuepin.base.BaseTabActivity;
import com.zb.yuepin.ui.fragment.my.FragmentQuan;

/**
 * 优惠券
 */
public class MyQuanActivity extends BaseTabActivity {

    public static void startQuanActivity(FragmentActivity context, String title, int position) {
        Intent intent = new Intent(context, MyQuanActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels and fragments pair by position, from "1" for the first tab to "3" for the last. A
        // new tab needs an entry in both.
        setTabContent("优惠券", new String[]{"未使用", "已使用", "已过期"},
                FragmentQuan.newInstance("1"), FragmentQuan.newInstance("2"), FragmentQuan.newInstance("3"));
    }
}
