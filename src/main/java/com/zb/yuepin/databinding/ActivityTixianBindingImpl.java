/*
 * Concrete binding for activity_tixian. mapBindings places the views in a 7-slot array, and the
 * private constructor hands them to the parent. Slot 0 is the root LinearLayout, slot 1 the
 * toolbar include, and slots 2 to 6 the views with ids. In mDirtyFlags, 0x1 marks a toolbar change
 * and 0x2 a full invalidation. executeBindings clears the flags and runs the toolbar's pending
 * bindings.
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

public class ActivityTixianBindingImpl extends ActivityTixianBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count given to mapBindings; the tool_bar_back_bind include
        // inside the root (slot 0) is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar_back_bind"},
            new int[] {1},
            new int[] {com.zb.yuepin.R.layout.tool_bar_back_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_tixian, 2);
        sViewsWithIds.put(R.id.tv_ketixian, 3);
        sViewsWithIds.put(R.id.tv_quanbu, 4);
        // For example, et_alipay is slot 5, which the constructor casts to ClearEditText and
        // passes as the first view argument.
        sViewsWithIds.put(R.id.et_alipay, 5);
        sViewsWithIds.put(R.id.tv_tixian, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTixianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTixianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the toolbar, which arrives as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.zb.yuepin.view.ClearEditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.zb.yuepin.databinding.ToolBarBackBindBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.rey.material.widget.TextView) bindings[4]
            , (com.rey.material.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the toolbar is invalidated too before one rebind
                // is requested.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar include so both follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zb.yuepin.databinding.ToolBarBackBindBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zb.yuepin.databinding.ToolBarBackBindBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 from the toolbar sets bit 0x1 and reports the change; other field ids do
            // not.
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
        // Flags are read and cleared under the lock, and the toolbar's bindings then run outside
        // it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
