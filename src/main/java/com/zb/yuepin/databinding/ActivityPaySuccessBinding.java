/*
 * Typed wrapper for the activity_pay_success layout, holding one TextView and an included toolbar
 * binding; the static factories inflate or bind that layout through DataBindingUtil, defaulting
 * the component where none is given, and cast the result to this type.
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

public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivDetail;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  /**
   * Stores the two views a subclass found and registers the toolbar binding as contained in this
   * one.
   */
  protected ActivityPaySuccessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView ivDetail, ToolBarBackBindBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPaySuccessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Builds the layout detached from any parent.
    return (ActivityPaySuccessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts whatever binding the base class resolves for this layout id, so that binding must be
    // of this type.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
