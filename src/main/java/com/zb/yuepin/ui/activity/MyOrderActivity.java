/*
 * Shows the user's orders in four tabs under a title passed in by the caller. Each tab is an order
 * list fragment created with its own status code.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.zb.yuepin.base.BaseTabActivity;
import com.zb.yuepin.ui.fragment.my.FragmentOrderAll;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseTabActivity {

    public static void startOrderActivity(FragmentActivity context, String title, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels and fragments pair by position: "0" goes to the first tab and "120" to the last.
        // Adding a tab needs both a label and a fragment in the same slot.
        setTabContent(getIntent().getStringExtra("title"), new String[]{"全部", "待付款", "待收货", "待评价"},
                FragmentOrderAll.newInstance("0"), FragmentOrderAll.newInstance("20"),
                FragmentOrderAll.newInstance("100"), FragmentOrderAll.newInstance("120"));
    }
}
