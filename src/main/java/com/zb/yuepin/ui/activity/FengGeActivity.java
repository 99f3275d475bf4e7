/*
 * Hosts a four-tab style browser: a pager of FragmentFengGe pages linked to a sliding tab strip,
 * with a title bar and a back button. Callers open it through startFengGeActivity, which passes a
 * title and a starting tab index as intent extras. onCreate inflates the layout and binds the
 * views with ButterKnife. initView then builds the four fragments, the adapter and the tab strip
 * from mFragments and mTitles, which must stay the same length and in the same order.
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

public class FengGeActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    private MyPagerAdapter mAdapter;
    /**
     * Filled once in initView. The adapter reads it by position, so its order decides which page
     * each tab shows.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Used both as the tab labels and as the page title after a swipe, so index i must match the
     * fragment at index i of mFragments.
     */
    private final String[] mTitles = {
            "北欧", "现代", "中式", "欧美"
    };
    @BindView(R.id.fl_container)
    LinearLayout flContainer;

    /**
     * 启动activity
     * @param context      上下文对象
     * @param title         标题
     * @param selectedTab   选中的tab
     */
    public static void startFengGeActivity(FragmentActivity context, String title, int selectedTab) {
        Intent intent = new Intent(context, FengGeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", selectedTab);
        context.startActivity(intent);
    }
    public static void finishFengGeActivity(FragmentActivity context) {
        context.finish();
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_viewpager);

        // Must run after setContentView so the annotated fields are found in the inflated layout,
        // and before initView, which uses them.
        ButterKnife.bind(this);


        initView();
    }

    private void initView() {
        // 初始化标题
        tvTitle.setText(getIntent().getStringExtra("title"));


        mFragments.add(FragmentFengGe.newInstance("oushi"));
        mFragments.add(FragmentFengGe.newInstance("xiandai"));
        mFragments.add(FragmentFengGe.newInstance("xinzhongshi"));
        mFragments.add(FragmentFengGe.newInstance("oumei"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of 3 keeps every page alive, so swiping never recreates a
        // fragment.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(mAdapter);
        tabLayout.setViewPager(vp);
        // Falls back to tab 0 when no "position" extra was given. An index outside 0..3 is not
        // checked here.
        tabLayout.setCurrentTab(getIntent().getIntExtra("position", 0));

        // 切换viewpager的时候，改变标题
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(mTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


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

    // 返回
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
