/*
 * Draws five star shapes in a row and lets a touch pick a whole rating from 1 to 5. Its size comes
 * from a fixed star size and gap in dp. The rating starts at 5. setStarRating redraws without
 * notifying anyone, while touches set the rating and notify OnStarChangeListener only when the
 * value changes. Drawing colors the first round(rating) stars with the primary color and the rest
 * with the divider color.
 */
package com.zb.yuepin.ui.pinglun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zb.yuepin.R;

/**
 * 星星评分，点击或滑动选择 1-5 颗星，默认 5 颗
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    /**
     * A float, so ratings set from outside may be fractional. Drawing rounds them.
     */
    private float starRating = STAR_COUNT;
    private int starSize;
    private int starSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnStarChangeListener onStarChangeListener;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 24dp stars with 6dp gaps, converted to pixels once. At density 2 that is 48px and 12px.
        starSize = (int) (24 * density);
        starSpacing = (int) (6 * density);
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float starRating) {
        this.starRating = starRating;
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps. At density 2 that is 5*48 + 4*12 = 288px, plus padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each star owns a slot of star plus gap width. At density 2 the slot is 60px, so
                // x = 130 gives about 2.17, rounded up to 3 stars. An x of 0 or less gives 0 and
                // is raised to 1, and a touch past the end is capped at 5.
                int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starSpacing));
                star = Math.max(1, Math.min(STAR_COUNT, star));
                // Compared with the float rating, so a fractional rating set from outside differs
                // from any touched value and is replaced.
                if (star != starRating) {
                    setStarRating(star);
                    if (onStarChangeListener != null) {
                        onStarChangeListener.onStarChange(star);
                    }
                }
                // Consuming DOWN keeps MOVE and UP coming for the drag.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int checkedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int uncheckedColor = ContextCompat.getColor(getContext(), R.color.colorDivider);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            // Example: a rating of 3.5 rounds to 4, so four stars are colored.
            paint.setColor(i < Math.round(starRating) ? checkedColor : uncheckedColor);
            canvas.drawPath(star(left, getPaddingTop()), paint);
        }
    }

    /**
     * 以 (left, top) 为左上角的五角星
     */
    private Path star(float left, float top) {
        float radius = starSize / 2f;
        // Inner vertices at 40% of the outer radius set how deep the star's notches are.
        float innerRadius = radius * 0.4f;
        float cx = left + radius;
        float cy = top + radius;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : innerRadius;
            // Ten points 36 degrees apart, alternating outer and inner, starting straight up at
            // minus 90 degrees.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        // Returns the shared path, which is reset on each call, so each star is drawn before the
        // next one is built.
        return starPath;
    }

    public interface OnStarChangeListener {
        void onStarChange(float star);
    }
}
