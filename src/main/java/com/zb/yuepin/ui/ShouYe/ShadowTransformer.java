/*
 * Gives a ViewPager a card effect. Each page's distance from the centre slot set by the pager's
 * left padding is capped at 1; that distance shrinks the page by up to 10% when scaling is
 * enabled, and lowers its card elevation from four times the adapter's base elevation down to the
 * base.
 */
package com.zb.yuepin.ui.ShouYe;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.zb.yuepin.R;

/**
 * 卡片翻页效果：居中的卡片阴影最深，两边的卡片缩小
 */
public class ShadowTransformer implements ViewPager.PageTransformer {
    private ViewPager mViewPager;
    private CardPagerAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        int clientWidth = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        float center = clientWidth > 0 ? (float) mViewPager.getPaddingLeft() / clientWidth : 0f;
        // Example: paddingLeft 60, width 720 and paddingRight 60 give clientWidth 600 and center
        // 0.1. Position 1.1 then gives offset 1, scale 0.9 and elevation equal to the base, while
        // position 0.1 gives scale 1 and four times the base.
        float offset = Math.min(1f, Math.abs(position - center));
        if (mScalingEnabled) {
            float scale = 1f - 0.1f * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        CardView cardView = page.findViewById(R.id.card_view);
        if (cardView != null) {
            cardView.setCardElevation(mAdapter.getBaseElevation() * (1f + 3f * (1f - offset)));
        }
    }
}
