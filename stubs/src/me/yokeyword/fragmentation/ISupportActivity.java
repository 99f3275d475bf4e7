// Stand-in for Fragmentation's ISupportActivity (not served by the registry): an activity that hosts support fragments and handles back presses through them.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    void onBackPressedSupport();
}
