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
import com.zb.yuepin.ui.fragment.my.FragmentQuan;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class MyQuanActivity extends BaseActivity {

    LayoutTabViewpagerBindingBinding binding;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"未使用", "已使用", "已过期"};
    private MyPagerAdapter mAdapter;

    public static void startQuanActivity(FragmentActivity context, String title, int position) {
        Intent intent = new Intent(context, MyQuanActivity.class);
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
        binding.toolbar.tvTitle.setText("优惠券");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        mFragments.add(FragmentQuan.newInstance("1"));
        mFragments.add(FragmentQuan.newInstance("2"));
        mFragments.add(FragmentQuan.newInstance("3"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setOffscreenPageLimit(2);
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
