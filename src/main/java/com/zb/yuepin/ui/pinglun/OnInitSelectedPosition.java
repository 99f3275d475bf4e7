/*
 * Callback that reports whether a given position starts out selected.
 */
package com.zb.yuepin.ui.pinglun;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
