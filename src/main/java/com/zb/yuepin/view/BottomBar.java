/*
 * Horizontal tab bar whose tabs share the width equally and are numbered in the order addItem is
 * called. Tapping a tab or calling setCurrentItem moves the selected state and reports unselect,
 * then select, to the listener, or reselect when the tab is already current. Tab 0 starts as
 * current, so it is marked selected as soon as it is added.
 */
package com.zb.yuepin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏，标签按 addItem 的顺序排成 0、1、2...
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The index is captured when the tab is added, and its click handler keeps it.
        final int position = mTabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // Zero width with weight 1 splits the bar evenly among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * 选中某个标签，和点击它一样回调监听
     */
    public void setCurrentItem(int position) {
        // Choosing the current tab changes nothing and fires only onTabReselected.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        // position has to be a valid tab index. The old tab is cleared before the new one is set.
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabUnselected(prePosition);
            mListener.onTabSelected(position, prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
