/*
 * Callback run when a tag at a given position is clicked.
 */
package com.zb.yuepin.ui.pinglun;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
