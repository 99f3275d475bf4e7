/*
 * Checks that the whole string is an 11-digit number starting with 1, then a digit from 3 to 9.
 */
package com.zb.yuepin.utils;

import android.text.TextUtils;

public class TimeUtils {

    /**
     * 手机号：1 开头、第二位 3-9 的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
