// Stand-in for Fragmentation's ISupportFragment (not served by the registry): the type of fragment that the fragment loading calls take.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
