/*
 * Shows a toolbar titled from the Intent and two tabs over a ViewPager, each backed by a
 * FragmentFengGe page created with an empty argument. Views are bound with ButterKnife in onCreate
 * before initView uses them. The tab that opens first comes from the Intent's position extra.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rey.material.widget.ImageButton;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.ui.fragment.first.FragmentFengGe;

import java.util.ArrayList;

public class XinPinActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_container)
    LinearLayout flContainer;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * position picks the starting tab, where 0 and 1 match the two titles. initView falls back to
     * 0 when the extra is absent.
     */
    public static void startXinPinActivity(FragmentActivity activity,String title,int position){
        Intent intent = new Intent(activity,XinPinActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("position",position);
        activity.startActivity(intent);
    }

    public static void finishXinPinActivity(FragmentActivity activity){
        activity.finish();
    }

    /**
     * Pages and titles are matched by index. getCount uses the fragment list, so the titles array
     * needs at least as many entries or getPageTitle throws.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "本期新品"
            , "上期新品"
    };
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);
        // Binding must run after setContentView so the views exist, and before initView reads the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        mFragments.add(FragmentFengGe.newInstance(""));
        mFragments.add(FragmentFengGe.newInstance(""));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab layout takes its tab count and titles from the pager's adapter, so the adapter
        // is set first.
        tabLayout.setViewPager(vp);
        tabLayout.setCurrentTab(getIntent().getIntExtra("position", 0));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * getItem returns the pre-built instances from mFragments rather than creating a new page for
     * each position.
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
}
