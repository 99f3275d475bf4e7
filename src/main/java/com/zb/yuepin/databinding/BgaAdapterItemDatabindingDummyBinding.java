/*
 * Provides a binding type for the bga_adapter_item_databinding_dummy layout that holds no view
 * references. It offers static factories that inflate that layout or bind an existing view. Every
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.bga_adapter_item_databinding_dummy and casts the result.
 * DataBindingUtil.getDefaultComponent() is used wherever no component is passed.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zb.yuepin.R;

public abstract class BgaAdapterItemDatabindingDummyBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and local field count, since the class has no view fields to
   * fill.
   */
  protected BgaAdapterItemDatabindingDummyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (BgaAdapterItemDatabindingDummyBinding)DataBindingUtil.inflate(inflater, R.layout.bga_adapter_item_databinding_dummy, root, attachToRoot, component);
  }

  @NonNull
  public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgaAdapterItemDatabindingDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (BgaAdapterItemDatabindingDummyBinding)DataBindingUtil.inflate(inflater, R.layout.bga_adapter_item_databinding_dummy, null, false, component);
  }

  public static BgaAdapterItemDatabindingDummyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BgaAdapterItemDatabindingDummyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return (BgaAdapterItemDatabindingDummyBinding)bind(component, view, R.layout.bga_adapter_item_databinding_dummy);
  }
}
