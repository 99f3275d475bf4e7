/*
 * Gives typed access to the activity_tixian layout through final fields for its five views with
 * ids, plus the toolbar include held as its own binding. The inflate and bind factories pass
 * R.layout.activity_tixian to DataBindingUtil and cast what it returns to this type. They use the
 * default DataBindingComponent when none is given.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zb.yuepin.R;
import com.zb.yuepin.view.ClearEditText;

public abstract class ActivityTixianBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etAlipay;

  @NonNull
  public final EditText etTixian;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvKetixian;

  /**
   * Declared with the com.rey.material TextView type, unlike tvKetixian, which uses the imported
   * android.widget.TextView.
   */
  @NonNull
  public final com.rey.material.widget.TextView tvQuanbu;

  @NonNull
  public final com.rey.material.widget.TextView tvTixian;

  protected ActivityTixianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etAlipay, EditText etTixian,
      ToolBarBackBindBinding toolbar, TextView tvKetixian,
      com.rey.material.widget.TextView tvQuanbu, com.rey.material.widget.TextView tvTixian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlipay = etAlipay;
    this.etTixian = etTixian;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.toolbar);
    this.tvKetixian = tvKetixian;
    this.tvQuanbu = tvQuanbu;
    this.tvTixian = tvTixian;
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If root is null, attachToRoot has no effect and the view is returned without a parent.
    return (ActivityTixianBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tixian, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return (ActivityTixianBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tixian, null, false, component);
  }

  public static ActivityTixianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTixianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view passed in must be the root of an activity_tixian layout, since the lookup is keyed
    // by that layout id.
    return (ActivityTixianBinding)bind(component, view, R.layout.activity_tixian);
  }
}
