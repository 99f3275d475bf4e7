/*
 * Binds the views of the yuyue layout to the parent's fields and mirrors every refresh onto the
 * included toolbar binding. mapBindings fills seven slots using the static tables, and the
 * constructor casts those slots and then invalidates. The methods share mDirtyFlags under a lock
 * on this object: invalidateAll and onChangeToolbar set bits, hasPendingBindings reads them along
 * with the toolbar's state, and executeBindings clears them before running the toolbar's bindings.
 */
package com.zb.yuepin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zb.yuepin.R;

public class ActivityHomeYuyueBindingImpl extends ActivityHomeYuyueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root LinearLayout in 0, the toolbar include in 1, and the id-mapped
        // views in 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar_back_bind"},
            new int[] {1},
            new int[] {com.zb.yuepin.R.layout.tool_bar_back_bind});
        // Only views whose ids appear here get a slot; any other view inside the layout is not
        // captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.datepicker, 3);
        sViewsWithIds.put(R.id.timepicker, 4);
        sViewsWithIds.put(R.id.number_button, 5);
        sViewsWithIds.put(R.id.tv_tijiao, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityHomeYuyueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeYuyueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments is not the order of slots: bindings[3] (datepicker) comes first
        // and bindings[1] (the toolbar) fourth.
        super(bindingComponent, root, 1
            , (android.widget.DatePicker) bindings[3]
            , (ren.qinc.numberbutton.NumberButton) bindings[5]
            , (android.widget.TimePicker) bindings[4]
            , (com.zb.yuepin.databinding.ToolBarBackBindBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first rebind pass also refreshes the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any bits already set; 0x1 is added only by a toolbar change.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field starts at -1, this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing it, since no field here holds a layout variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zb.yuepin.databinding.ToolBarBackBindBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zb.yuepin.databinding.ToolBarBackBindBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that marks this binding dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the toolbar's pending bindings; nothing else here is bound.
        executeBindingsOn(toolbar);
    }
}
