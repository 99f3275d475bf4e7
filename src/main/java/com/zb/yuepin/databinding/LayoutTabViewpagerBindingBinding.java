/*
 * Exposes the views of the layout_tab_viewpager_binding layout, a LinearLayout, a
 * SlidingTabLayout, a ViewPager and an included toolbar, as final fields. The toolbar is itself a
 * ToolBarBackBindBinding, which the constructor registers as a contained binding of this one. All
 * inflate and bind factories resolve to R.layout.layout_tab_viewpager_binding. They substitute
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.zb.yuepin.R;

public abstract class LayoutTabViewpagerBindingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout flContainer;
  @NonNull
  public final SlidingTabLayout tabLayout;
  /**
   * This field holds a binding object for the included toolbar rather than a View.
   * setContainedBinding accepts it only because it is a ViewDataBinding.
   */
  @NonNull
  public final ToolBarBackBindBinding toolbar;
  @NonNull
  public final ViewPager vp;

  protected LayoutTabViewpagerBindingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout flContainer, SlidingTabLayout tabLayout,
      ToolBarBackBindBinding toolbar, ViewPager vp) {
    super(bindingComponent, root, localFieldCount);
    this.flContainer = flContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Registering toolbar as contained makes its pending bindings run as part of this binding's
    // pass rather than being scheduled on their own. This call must follow the field assignment,
    // since it reads this.toolbar.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }

  @NonNull
  public static LayoutTabViewpagerBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabViewpagerBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If root is given, it supplies layout parameters, and with attachToRoot true it also becomes
    // the parent of the inflated tree.
    return (LayoutTabViewpagerBindingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_tab_viewpager_binding, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTabViewpagerBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabViewpagerBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached tree whose root has no parent-derived layout
    // parameters.
    return (LayoutTabViewpagerBindingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_tab_viewpager_binding, null, false, bindingComponent);
  }

  public static LayoutTabViewpagerBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTabViewpagerBindingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed by R.layout.layout_tab_viewpager_binding, so this requires a view that
    // is the root of an inflated layout of that id.
    return (LayoutTabViewpagerBindingBinding)bind(bindingComponent, view, R.layout.layout_tab_viewpager_binding);
  }
}
