// Stand-in for StatusLayoutManager's OnStatusChildClickListener (not served by the registry): told when the empty or error view is tapped.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);
}
