/*
 * Concrete binding for activity_product_detial. It finds every view once, when the tree is mapped,
 * and afterwards only keeps dirty state and drives the two included bindings. mapBindings fills a
 * 29-slot array. Slots 0 and 1 are containers not listed in sViewsWithIds, slots 2 and 3 are the
 * includes, and slots 4 to 28 are views with ids. In mDirtyFlags, bit 0x1 marks an item pinglun
 * change, 0x2 a toolbar change and 0x4 a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both includes.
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

public class ActivityProductDetialBindingImpl extends ActivityProductDetialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 29, the same slot count given to mapBindings. The first entry says the view in
        // slot 1 holds an item_pinglun include whose binding goes to slot 3. The second puts the
        // root's (slot 0) tool_bar_back_bind include into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"item_pinglun"},
            new int[] {3},
            new int[] {com.zb.yuepin.R.layout.item_pinglun});
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar_back_bind"},
            new int[] {2},
            new int[] {com.zb.yuepin.R.layout.tool_bar_back_bind});
        // Maps view ids to slots; for example R.id.banner goes to slot 5, which the constructor
        // casts to Banner, so an index changed here must change in the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tv_product_name, 6);
        sViewsWithIds.put(R.id.tv_product_desc, 7);
        sViewsWithIds.put(R.id.tv_xianjia, 8);
        sViewsWithIds.put(R.id.tv_yuanjia, 9);
        sViewsWithIds.put(R.id.tv_pinpai, 10);
        sViewsWithIds.put(R.id.view_huodong, 11);
        sViewsWithIds.put(R.id.tv_huodong, 12);
        sViewsWithIds.put(R.id.view_manjian, 13);
        sViewsWithIds.put(R.id.tv_manjian_name, 14);
        sViewsWithIds.put(R.id.view_manzeng, 15);
        sViewsWithIds.put(R.id.tv_manzeng_name, 16);
        sViewsWithIds.put(R.id.more_huodong, 17);
        sViewsWithIds.put(R.id.view_xuanze, 18);
        sViewsWithIds.put(R.id.tv_xuanze, 19);
        sViewsWithIds.put(R.id.tv_xuanze_content, 20);
        sViewsWithIds.put(R.id.more_xuanze, 21);
        sViewsWithIds.put(R.id.view_pinglun, 22);
        sViewsWithIds.put(R.id.recycler_info, 23);
        sViewsWithIds.put(R.id.recycler_xiangguan, 24);
        sViewsWithIds.put(R.id.agentwebview, 25);
        sViewsWithIds.put(R.id.tv_guwen, 26);
        sViewsWithIds.put(R.id.tv_shoucang, 27);
        sViewsWithIds.put(R.id.tv_add_cart, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductDetialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 29-entry array before the private constructor runs, so the super
        // call can pick the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the two cases in onFieldChange.
        // Slot 0, the root, becomes flContainer, and each cast must agree with the slot tables
        // above.
        super(bindingComponent, root, 2
            , (com.just.agentweb.AgentWebView) bindings[25]
            , (com.youth.banner.Banner) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zb.yuepin.databinding.ItemPinglunBinding) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (com.zb.yuepin.databinding.ToolBarBackBindBinding) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (com.rey.material.widget.TextView) bindings[12]
            , (com.rey.material.widget.TextView) bindings[14]
            , (com.rey.material.widget.TextView) bindings[16]
            , (com.rey.material.widget.TextView) bindings[10]
            , (com.rey.material.widget.TextView) bindings[7]
            , (com.rey.material.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (com.rey.material.widget.TextView) bindings[8]
            , (com.rey.material.widget.TextView) bindings[19]
            , (com.rey.material.widget.TextView) bindings[20]
            , (com.rey.material.widget.TextView) bindings[9]
            , (com.rey.material.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.rey.material.widget.RelativeLayout) bindings[22]
            , (com.rey.material.widget.RelativeLayout) bindings[18]
            );
        // Clears the view tags of the root and of the slot 1 container now that both views are
        // held in fields.
        this.flContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any per-include bits are replaced by the
                // full-invalidation bit. Both includes are then invalidated, and a single rebind
                // is requested.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        itemPinglun.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags under the lock first, then asks each include; pending
            // work in either one counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (itemPinglun.hasPendingBindings()) {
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
        // Passes the same owner to both includes so they follow the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        itemPinglun.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the item pinglun binding and 1 is the toolbar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPinglun((com.zb.yuepin.databinding.ItemPinglunBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zb.yuepin.databinding.ToolBarBackBindBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPinglun(com.zb.yuepin.databinding.ItemPinglunBinding ItemPinglun, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 of the include sets bit 0x1 and reports a change; any other field id
            // is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.zb.yuepin.databinding.ToolBarBackBindBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Same for the toolbar: fieldId 0 sets bit 0x2, and other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change arriving later sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout's own views take no bound values; the pass runs the toolbar's pending
        // bindings and then item pinglun's.
        executeBindingsOn(toolbar);
        executeBindingsOn(itemPinglun);
    }
}
