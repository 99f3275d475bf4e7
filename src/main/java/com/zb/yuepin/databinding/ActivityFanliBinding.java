/*
 * Gives typed access to the views of the activity_fanli layout and provides factories that inflate
 * that layout or bind to it. Subclasses supply the views through the protected constructor, which
 * also links the included toolbar binding to this one. Every static method ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the activity_fanli layout id, and uses the
 * default component when none is given.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zb.yuepin.R;

public abstract class ActivityFanliBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvKetixian;

  @NonNull
  public final TextView tvLeiji;

  @NonNull
  public final TextView tvTixian;

  @NonNull
  public final ViewPager vp;

  protected ActivityFanliBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ToolBarBackBindBinding toolbar,
      TextView tvKetixian, TextView tvLeiji, TextView tvTixian, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained by this one, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbar);
    this.tvKetixian = tvKetixian;
    this.tvLeiji = tvLeiji;
    this.tvTixian = tvTixian;
    this.vp = vp;
  }

  @NonNull
  public static ActivityFanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; with a root but false, root only
    // supplies layout parameters.
    return (ActivityFanliBinding)DataBindingUtil.inflate(inflater, R.layout.activity_fanli, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Because no parent is passed, the layout parameters on the layout's root element take no
    // effect until the view is added to a parent.
    return (ActivityFanliBinding)DataBindingUtil.inflate(inflater, R.layout.activity_fanli, null, false, component);
  }

  public static ActivityFanliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFanliBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated activity_fanli layout.
    return (ActivityFanliBinding)bind(component, view, R.layout.activity_fanli);
  }
}
