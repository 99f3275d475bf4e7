/*
 * A View that draws a drawable clipped to a shape with a straight top and straight sides and a
 * curved bottom edge. setImageUrl loads a drawable resource and asks for a redraw. Until a
 * drawable is set, onDraw draws nothing of its own.
 */
package com.zb.yuepin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 底边为弧形的头部背景图
 */
public class PerfectArcView extends View {
    private Drawable mDrawable;
    private final Path mPath = new Path();

    public PerfectArcView(Context context) {
        this(context, null);
    }

    public PerfectArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerfectArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(int resId) {
        mDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The sides stop one fifth above the bottom, and the curve's control point sits the same
        // distance below the bottom, so the lowest point of the curve lands exactly on the bottom
        // edge. For height 500: the sides end at 400 and the control point is at 600, so the
        // midpoint y is 0.25×400 + 0.5×600 + 0.25×400 = 500.
        int arcHeight = height / 5;
        // The path is rebuilt on every draw because width and height can change between draws.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height - arcHeight);
        mPath.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        mPath.close();
        // save and restore bracket the clip so it does not affect later drawing on this canvas.
        canvas.save();
        canvas.clipPath(mPath);
        mDrawable.setBounds(0, 0, width, height);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
