// Stand-in for StatusLayoutManager's DefaultOnStatusChildClickListener (not served by the registry): the base class callers extend.
package me.bakumon.statuslayoutmanager.library;

public abstract class DefaultOnStatusChildClickListener implements OnStatusChildClickListener {
}
