/*
 * An AppCompatImageView that is made square after normal measuring.
 */
package com.zb.yuepin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽高相等的图片：高度跟随宽度（只定了高度时宽度跟随高度）
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the height for both sides only when the height is exact and the width is not, for
        // example a wrap_content width with an 80dp height. In every other case, including when
        // both are exact, the measured width is copied into the height.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        } else {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
