// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by the registry): the design TabLayout, with tabs taken from the ViewPager's page titles.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabLayout {

    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        setupWithViewPager(vp);
    }

    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
    }
}
