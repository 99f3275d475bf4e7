// Stand-in for Fragmentation's ISupportFragment (not served by the registry): a fragment told when it first shows, when it shows or hides, and of back presses.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
