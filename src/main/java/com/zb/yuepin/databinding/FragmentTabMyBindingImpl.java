/*
 * Concrete binding for fragment_tab_my. It maps the inflated view tree into a slot array, casts
 * each slot into the typed fields of FragmentTabMyBinding, and tracks pending work in one
 * dirty-flag word. The public constructor runs mapBindings once, and the private one consumes that
 * array, retags the root and marks everything dirty. setVariable, onFieldChange and
 * executeBindings touch no view. Their only effect is on mDirtyFlags, which executeBindings clears
 * and hasPendingBindings reads.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.TextView;
import com.zb.yuepin.R;
import com.zb.yuepin.view.PerfectArcView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentTabMyBindingImpl extends FragmentTabMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because
        // mapBindings places the layout root there. Example: R.id.header_view maps to 2, so
        // bindings[2] is cast to PerfectArcView and becomes headerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_denglu, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.view_info, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_tuijian, 6);
        sViewsWithIds.put(R.id.tv_shoucang, 7);
        sViewsWithIds.put(R.id.tv_yuyue, 8);
        sViewsWithIds.put(R.id.tv_fenxiang, 9);
        sViewsWithIds.put(R.id.super_quan, 10);
        sViewsWithIds.put(R.id.tv_all_order, 11);
        sViewsWithIds.put(R.id.tv_daifukuan, 12);
        sViewsWithIds.put(R.id.tv_daishouhuo, 13);
        sViewsWithIds.put(R.id.tv_daipingjia, 14);
        sViewsWithIds.put(R.id.view_kefu, 15);
        sViewsWithIds.put(R.id.view_help, 16);
        sViewsWithIds.put(R.id.view_fankui, 17);
        sViewsWithIds.put(R.id.view_about, 18);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentTabMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root at 0 plus the 18 ids in sViewsWithIds at slots 1 to 18.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTabMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the element class used in the layout, otherwise it throws
        // ClassCastException here. The 0 tells the superclass there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (PerfectArcView) bindings[2]
            , (CircleImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (SuperTextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (LinearLayout) bindings[15]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Drops the layout tag on the root element, which is only needed to identify the layout
        // during mapping. setRootTag then stores this binding on root under a separate key so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Starting from the all-ones initial value,
                // this leaves exactly 0x1, and hasPendingBindings reports true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later pass that reaches
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers. Nonzero flags are the only condition that
            // yields true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll either lands
            // before the reset and is consumed, or lands after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared last, but Java still initialises it to all ones right after the superclass
     * constructor returns. That happens before the private constructor's body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
