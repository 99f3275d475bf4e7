/*
 * Builds one bottom-navigation tab as a vertical, centred LinearLayout with an icon above a small
 * title. Selecting the tab through setSelected recolours the title between the primary colour and
 * a grey text colour.
 */
package com.zb.yuepin.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zb.yuepin.R;

/**
 * 底部导航栏的一个标签：图标 + 文字，选中时图标换成选中状态、文字用主题色
 */
public class BottomBarTab extends LinearLayout {
    private TextView mTitle;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24dp to pixels for the screen density, for example 72px at density 3, so the
        // icon keeps the same physical size on every screen.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Runs the override below once, so the title starts in the unselected grey. It has to come
        // after mTitle is created, because the override reads it.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.colorTextG3));
    }
}
