// Stand-in for Fragmentation's SupportActivity (not served by the registry): an AppCompatActivity whose back press goes through onBackPressedSupport.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back pops the back stack and, with an empty back stack, finishes the activity; a subclass may take it first.
     */
    public void onBackPressedSupport() {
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
