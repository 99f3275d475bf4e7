/*
 * Gives typed access to the views of the activity_login layout: the static inflate and bind
 * methods obtain a binding through DataBindingUtil and cast it to this type, and callers then use
 * the public final view fields. The toolbar field is a nested binding for an included layout that
 * the constructor registers with this one.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIncode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etYanzhengma;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYanzhengma;

  /**
   * Stores views already located by a subclass; _localFieldCount tells ViewDataBinding how many
   * observed fields to track. The toolbar is assigned before setContainedBinding, so the call
   * receives the stored included binding.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etIncode, EditText etPhone, EditText etYanzhengma,
      ToolBarBackBindBinding toolbar, TextView tvLogin, TextView tvXieyi, TextView tvYanzhengma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIncode = etIncode;
    this.etPhone = etPhone;
    this.etYanzhengma = etYanzhengma;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvLogin = tvLogin;
    this.tvXieyi = tvXieyi;
    this.tvYanzhengma = tvYanzhengma;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout; the cast assumes the binding found for
    // R.layout.activity_login is of this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
