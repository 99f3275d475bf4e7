/*
 * Concrete binding for item_pinglun. mapBindings fills seven slots from the item's view tree, and
 * the private constructor casts them into the fields of ItemPinglunBinding. The root is slot 0,
 * passed straight through as pinglunContainer instead of being kept in a separate private field.
 * After construction mDirtyFlags holds 1 until executeBindings clears it, and no variable or field
 * change alters any view.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;
import com.zb.yuepin.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ItemPinglunBindingImpl extends ItemPinglunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6; slot 0 is the root and has no id entry. Example: R.id.ratingbar
        // maps to 3, which the constructor casts to MaterialRatingBar.
        sViewsWithIds.put(R.id.iv_pingjia_photo, 1);
        sViewsWithIds.put(R.id.tv_pingjia_name, 2);
        sViewsWithIds.put(R.id.ratingbar, 3);
        sViewsWithIds.put(R.id.tv_pingjia_content, 4);
        sViewsWithIds.put(R.id.tv_pingjia_canshu, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public ItemPinglunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids. sIncludes is null, so no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPinglunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ItemPinglunBinding, not slot order. So slot 0 is
        // passed second, slot 6 fourth and slot 2 last.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (MaterialRatingBar) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is reached through the field the superclass constructor assigned, so this must
        // come after super. It clears the layout tag used during mapping before setRootTag stores
        // this binding on root.
        this.pinglunContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving exactly 0x1 from the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps hasPendingBindings consistent with this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
