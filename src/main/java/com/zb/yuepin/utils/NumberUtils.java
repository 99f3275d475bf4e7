/*
 * Formats amounts to two decimals with half-up rounding, and limits an EditText to two decimal
 * places.
 */
package com.zb.yuepin.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化
 */
public class NumberUtils {

    /**
     * 保留两位小数，如 12.5 → "12.50"
     */
    public static String formatNumber(double number) {
        // Going through String.valueOf avoids the binary expansion of the double, so 2.675 rounds
        // to 2.68 rather than 2.67.
        return new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数，空串按 0 处理
     */
    public static String formatNumber(String number) {
        // Null is treated like the empty string.
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额输入框：小数点后最多两位
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Example: "12.345" has three digits after the point and is cut to "12.34". After
                // each replacement the caret moves to the end.
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
                // A leading point gets a zero in front, so ".5" becomes "0.5".
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
