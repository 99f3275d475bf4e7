// Stand-in for the data binding runtime's ViewDataBinding (not served by the registry): the base of the app's binding classes.
// It hands a layout's views to the binding's slots and runs a binding's pending work on the main thread.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public abstract class ViewDataBinding {

    private final View mRoot;
    /** The binding whose layout includes this one; it runs this one's work with its own. */
    private ViewDataBinding mOuter;
    private boolean mRunPosted;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** The app's layouts bind no LiveData, so there is nothing to observe for the owner. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Nothing looks a binding up from its view, so the root keeps no link to it. */
    protected void setRootTag(View view) {
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.mOuter = this;
    }

    /** Runs the binding's work on the next turn of the main loop; an included binding leaves that to the outer one. */
    protected void requestRebind() {
        if (mOuter != null) {
            mOuter.requestRebind();
            return;
        }
        synchronized (this) {
            if (mRunPosted) {
                return;
            }
            mRunPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                mRunPosted = false;
            }
            executeBindingsOn(this);
        });
    }

    /** Runs a binding's work now if it has any; an outer binding's executeBindings calls it for each included one. */
    protected static void executeBindingsOn(ViewDataBinding binding) {
        if (binding.hasPendingBindings()) {
            binding.executeBindings();
        }
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * The binding's slots, filled from its layout: the root is slot 0, a view tagged "binding_N" is slot N,
     * a view whose id viewsWithIds lists takes that slot (the first one found keeps it), and a child of
     * slot N that is the root of a binding layout included there gets its own binding in that include's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] slots = new Object[numBindings];
        slots[0] = root;
        fillSlots(bindingComponent, root, 0, slots, includes, viewsWithIds);
        return slots;
    }

    private static void fillSlots(DataBindingComponent bindingComponent, View view, int slot, Object[] slots,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes == null || slot < 0 ? null : includes.layouts[slot];
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = included == null ? -1 : Arrays.asList(included).indexOf(includedLayoutName(child));
            if (k >= 0) {
                slots[includes.slots[slot][k]] = bind(bindingComponent, child, includes.layoutIds[slot][k]);
                continue;
            }
            int childSlot = slotOf(child, viewsWithIds);
            if (childSlot >= 0 && slots[childSlot] == null) {
                slots[childSlot] = child;
            }
            fillSlots(bindingComponent, child, childSlot, slots, includes, viewsWithIds);
        }
    }

    private static int slotOf(View view, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            return Integer.parseInt(((String) tag).substring("binding_".length()));
        }
        return viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
    }

    /** "item_x" for the root of a binding layout, which is tagged "layout/item_x_0"; null for any other view. */
    private static String includedLayoutName(View view) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        return text.startsWith("layout/") && text.endsWith("_0") ? text.substring(7, text.length() - 2) : null;
    }

    /** For each slot, the binding layouts included right under that view, with the slot and layout id of each. */
    protected static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] slots;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            slots = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int slot, String[] layouts, int[] slots, int[] layoutIds) {
            this.layouts[slot] = layouts;
            this.slots[slot] = slots;
            this.layoutIds[slot] = layoutIds;
        }
    }
}
