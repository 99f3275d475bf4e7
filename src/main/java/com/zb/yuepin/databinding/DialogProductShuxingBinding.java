/*
 * Exposes typed references to the views of the dialog_product_shuxing layout: two ImageViews and
 * six TextViews. It also provides static factories that inflate the layout or bind an existing
 * view. Each overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.dialog_product_shuxing and casts the result. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zb.yuepin.R;

public abstract class DialogProductShuxingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQueding;

  /**
   * Parameters arrive in a fixed order, with both ImageViews first and then the TextViews. The
   * implementing subclass must cast its bindings to match.
   */
  protected DialogProductShuxingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivProduct, TextView tvCount,
      TextView tvJia, TextView tvJian, TextView tvName, TextView tvPrice, TextView tvQueding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvCount = tvCount;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQueding = tvQueding;
  }

  @NonNull
  public static DialogProductShuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductShuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // All inflating overloads end here, either directly or through a chain.
    return (DialogProductShuxingBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_product_shuxing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductShuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductShuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (DialogProductShuxingBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_product_shuxing, null, false, component);
  }

  public static DialogProductShuxingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProductShuxingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for a view already inflated from dialog_product_shuxing.
    return (DialogProductShuxingBinding)bind(component, view, R.layout.dialog_product_shuxing);
  }
}
