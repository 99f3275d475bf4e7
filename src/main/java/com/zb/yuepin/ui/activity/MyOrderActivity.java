package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.LayoutTabViewpagerBindingBinding;
import com.zb.yuepin.ui.fragment.my.FragmentOrderAll;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    LayoutTabViewpagerBindingBinding binding;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"全部", "待付款", "待收货", "待评价"};
    private MyPagerAdapter mAdapter;

    public static void startOrderActivity(FragmentActivity context, String title, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_tab_viewpager_binding);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        mFragments.add(FragmentOrderAll.newInstance("0"));
        mFragments.add(FragmentOrderAll.newInstance("20"));
        mFragments.add(FragmentOrderAll.newInstance("100"));
        mFragments.add(FragmentOrderAll.newInstance("120"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setOffscreenPageLimit(3);
        binding.vp.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.vp);
        binding.tabLayout.setCurrentTab(getIntent().getIntExtra("position", 0));
    }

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
}
