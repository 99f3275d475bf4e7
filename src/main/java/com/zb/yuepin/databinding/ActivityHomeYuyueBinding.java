/*
 * Gives typed access to the views of the activity_home_yuyue layout, namely date and time pickers,
 * a NumberButton, two text views and the included toolbar binding. Subclasses hand the mapped
 * views to the protected constructor, which also links the toolbar binding to this one. Every
 * inflate and bind factory targets the activity_home_yuyue layout id and uses DataBindingUtil's
 * default component when no component is given.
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
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zb.yuepin.R;
import ren.qinc.numberbutton.NumberButton;

public abstract class ActivityHomeYuyueBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final NumberButton numberButton;

  @NonNull
  public final TimePicker timepicker;

  /**
   * This field holds the toolbar's binding rather than its root view, so the toolbar's views are
   * reached through this object.
   */
  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTijiao;

  protected ActivityHomeYuyueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DatePicker datepicker, NumberButton numberButton,
      TimePicker timepicker, ToolBarBackBindBinding toolbar, TextView tvAddress,
      TextView tvTijiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datepicker = datepicker;
    this.numberButton = numberButton;
    this.timepicker = timepicker;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are forwarded here.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvTijiao = tvTijiao;
  }

  @NonNull
  public static ActivityHomeYuyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeYuyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The inflated root is added to root only when attachToRoot is true.
    return (ActivityHomeYuyueBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home_yuyue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeYuyueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeYuyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent, so layout parameters set on the layout's root element are not
    // applied until the view is added to a parent.
    return (ActivityHomeYuyueBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home_yuyue, null, false, component);
  }

  public static ActivityHomeYuyueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeYuyueBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of an inflated activity_home_yuyue layout.
    return (ActivityHomeYuyueBinding)bind(component, view, R.layout.activity_home_yuyue);
  }
}
