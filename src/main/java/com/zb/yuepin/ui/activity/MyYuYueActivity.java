/*
 * Shows the user's appointments in five tabs under a title passed in by the caller. Each tab is an
 * appointment list fragment created with its own status code.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.zb.yuepin.base.BaseTabActivity;
import com.zb.yuepin.ui.fragment.my.FragmentYuYue;

/**
 * 我的预约
 */
public class MyYuYueActivity extends BaseTabActivity {

    public static void startMyYuYueActivity(FragmentActivity context, String title, int position) {
        Intent intent = new Intent(context, MyYuYueActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels and fragments pair by position, so tab i gets the code "i", from "0" for the
        // first tab to "4" for the last. A new tab needs both a label and a fragment.
        setTabContent(getIntent().getStringExtra("title"), new String[]{"全部", "待审核", "待体验", "待评价", "已完成"},
                FragmentYuYue.newInstance("0"), FragmentYuYue.newInstance("1"), FragmentYuYue.newInstance("2"),
                FragmentYuYue.newInstance("3"), FragmentYuYue.newInstance("4"));
    }
}
