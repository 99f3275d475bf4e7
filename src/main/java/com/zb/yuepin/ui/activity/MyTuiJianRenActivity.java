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
import com.zb.yuepin.ui.fragment.my.FragmentTuiJianRen;

import java.util.ArrayList;

/**
 * 推荐人
 */
public class MyTuiJianRenActivity extends BaseActivity {

    LayoutTabViewpagerBindingBinding binding;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"推荐人"};
    private MyPagerAdapter mAdapter;

    public static void startActivity(FragmentActivity context) {
        Intent intent = new Intent(context, MyTuiJianRenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_tab_viewpager_binding);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("推荐人");
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        mFragments.add(FragmentTuiJianRen.newInstance("tuijianren"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.vp);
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
