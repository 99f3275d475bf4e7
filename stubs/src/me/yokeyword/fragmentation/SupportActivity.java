// Stand-in for Fragmentation's SupportActivity (not served by the registry): an AppCompatActivity whose back press goes to its visible support fragments first.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * A visible support fragment may take the back press; otherwise the back stack is popped, and
     * with an empty back stack the activity finishes.
     */
    @Override
    public void onBackPressedSupport() {
        if (SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findIn(getSupportFragmentManager(), fragmentClass);
    }
}
