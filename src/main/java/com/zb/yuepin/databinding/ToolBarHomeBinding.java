/*
 * Gives typed access to the tvSearch text view of the tool_bar_home layout. The inflate overloads
 * all end in DataBindingUtil.inflate with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ToolBarHomeBindingImpl fills the final view field through the protected constructor.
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
import android.widget.TextView;

import com.zb.yuepin.R;

public abstract class ToolBarHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearch;

  protected ToolBarHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ToolBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is required since the library call is generic. root supplies layout parameters and,
    // when attachToRoot is true, becomes the parent.
    return (ToolBarHomeBinding)DataBindingUtil.inflate(inflater, R.layout.tool_bar_home, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and a false attach flag leave the returned root unparented, for the caller to
    // place.
    return (ToolBarHomeBinding)DataBindingUtil.inflate(inflater, R.layout.tool_bar_home, null, false, component);
  }

  public static ToolBarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolBarHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets the library match the view to this binding type.
    return (ToolBarHomeBinding)bind(component, view, R.layout.tool_bar_home);
  }
}
