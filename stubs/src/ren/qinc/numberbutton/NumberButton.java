// Stand-in for ren.qinc's NumberButton (not served by the registry): a − count + row that keeps the count between 1 and the buy maximum.
package ren.qinc.numberbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberButton extends LinearLayout {

    private final TextView mCount;
    private int mBuyMax = Integer.MAX_VALUE;
    private int mNumber = 1;
    private OnWarnListener mOnWarnListener;

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);
    }

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView subtract = createButton(context, "−", padding);
        mCount = createButton(context, String.valueOf(mNumber), padding);
        TextView add = createButton(context, "+", padding);
        addView(subtract);
        addView(mCount);
        addView(add);
        subtract.setOnClickListener(v -> {
            if (mNumber > 1) {
                setCurrentNumber(mNumber - 1);
            }
        });
        // This stub has no inventory limit, so onWarningForInventory is never called; the
        // library's NumberButton also warns when + would pass a set inventory, and its count is an
        // editable field.
        add.setOnClickListener(v -> {
            if (mNumber < mBuyMax) {
                setCurrentNumber(mNumber + 1);
            } else if (mOnWarnListener != null) {
                mOnWarnListener.onWarningForBuyMax(mBuyMax);
            }
        });
    }

    private static TextView createButton(Context context, String text, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    public NumberButton setBuyMax(int buyMax) {
        mBuyMax = buyMax;
        return this;
    }

    public NumberButton setCurrentNumber(int currentNumber) {
        mNumber = Math.max(1, Math.min(currentNumber, mBuyMax));
        mCount.setText(String.valueOf(mNumber));
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        mOnWarnListener = onWarnListener;
        return this;
    }

    public int getNumber() {
        return mNumber;
    }
}
