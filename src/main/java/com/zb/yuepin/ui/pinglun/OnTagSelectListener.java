/*
 * Callback that receives the positions currently selected after a tag tap.
 */
package com.zb.yuepin.ui.pinglun;

import android.view.View;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, View view, List<Integer> selectedList);
}
