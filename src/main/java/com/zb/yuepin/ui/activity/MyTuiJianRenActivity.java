/*
 * Shows the referrer page through the shared tab screen, with a single tab that holds one referrer
 * fragment.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.zb.yuepin.base.BaseTabActivity;
import com.zb.yuepin.ui.fragment.my.FragmentTuiJianRen;

/**
 * 推荐人
 */
public class MyTuiJianRenActivity extends BaseTabActivity {

    public static void startActivity(FragmentActivity context) {
        Intent intent = new Intent(context, MyTuiJianRenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label array and the fragment list each have one entry, and they pair by position as
        // in the other tab screens.
        setTabContent("推荐人", new String[]{"推荐人"}, FragmentTuiJianRen.newInstance("tuijianren"));
    }
}
