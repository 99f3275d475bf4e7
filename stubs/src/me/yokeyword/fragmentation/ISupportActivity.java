// Stand-in for Fragmentation's ISupportActivity (not served by the registry): the type of activity that may host support fragments.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
}
