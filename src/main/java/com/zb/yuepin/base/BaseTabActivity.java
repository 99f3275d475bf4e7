package com.zb.yuepin.base;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.zb.yuepin.R;
import com.zb.yuepin.databinding.LayoutTabViewpagerBindingBinding;

/**
 * 标题栏加一排tab的页面, 每个tab一个fragment; 打开时停在intent里"position"那个tab
 */
public class BaseTabActivity extends BaseActivity {

    protected LayoutTabViewpagerBindingBinding binding;

    protected void setTabContent(String title, String[] titles, Fragment... fragments) {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_tab_viewpager_binding);
        binding.toolbar.tvTitle.setText(title);
        binding.toolbar.ivBack.setOnClickListener((view) -> finish());

        binding.vp.setOffscreenPageLimit(fragments.length - 1);
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        binding.tabLayout.setViewPager(binding.vp);
        binding.tabLayout.setCurrentTab(getIntent().getIntExtra("position", 0));
    }
}
