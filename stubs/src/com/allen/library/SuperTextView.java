// Stand-in for Allen's SuperTextView (not served by the registry): a row with a left text and a right text, set from XML or code.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out only a left text and a right text, read from the sLeftTextString and sRightTextString
 * attributes or set in code; the library's SuperTextView also has a centre text, icons and
 * dividers, which this stub does not draw.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = new TextView(context);
        mLeftView.setTextColor(Color.DKGRAY);
        mRightView = new TextView(context);
        mRightView.setTextColor(Color.GRAY);
        mRightView.setGravity(Gravity.END);
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        mRightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    public SuperTextView setLeftString(CharSequence leftString) {
        mLeftView.setText(leftString);
        return this;
    }

    public SuperTextView setRightString(CharSequence rightString) {
        mRightView.setText(rightString);
        return this;
    }

    public String getRightString() {
        return mRightView.getText().toString();
    }
}
