/*
 * Exposes the activity_pay layout's two CheckBoxes, three TextViews and nested toolbar binding as
 * public final fields; static inflate and bind overloads produce an instance through
 * DataBindingUtil and cast it to this type, and the constructor links the toolbar binding as
 * contained.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.zb.yuepin.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckAlipay;

  @NonNull
  public final CheckBox ckWeixin;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvMoneyNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPay;

  /**
   * Only stores what a subclass passes in; setContainedBinding runs after the toolbar field is
   * set, so the registered binding is the stored one.
   */
  protected ActivityPayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox ckAlipay, CheckBox ckWeixin, ToolBarBackBindBinding toolbar,
      TextView tvMoneyNumber, TextView tvOrderNumber, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAlipay = ckAlipay;
    this.ckWeixin = ckWeixin;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvMoneyNumber = tvMoneyNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so the caller must add the result to a view
    // tree.
    return (ActivityPayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    // Default-component form of the bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Assumes the binding returned for R.layout.activity_pay is this type, otherwise the cast
    // throws ClassCastException.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
