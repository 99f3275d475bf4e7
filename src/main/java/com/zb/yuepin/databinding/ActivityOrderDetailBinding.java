/*
 * Typed holder for the views of the activity_order_detail layout, including a RecyclerView, a
 * SpinKitView, six SuperTextView rows and a nested toolbar binding for an included layout. The
 * static factories inflate or attach the layout through DataBindingUtil and cast the result to
 * this type; the constructor receives already located views and links the toolbar binding to this
 * one. Callers reach every view through the public final fields.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.zb.yuepin.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reclerview;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SuperTextView superTvOsn;

  @NonNull
  public final SuperTextView superTvPeisong;

  @NonNull
  public final SuperTextView superTvPrice;

  @NonNull
  public final SuperTextView superTvStatus;

  @NonNull
  public final SuperTextView superTvTime;

  @NonNull
  public final SuperTextView superTvYouhui;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewHandle;

  /**
   * Each view arrives already cast by the subclass and is stored unchanged; _localFieldCount is
   * passed up so ViewDataBinding can size its observed-field tracking.
   */
  protected ActivityOrderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView reclerview, SpinKitView spinKit, SuperTextView superTvOsn,
      SuperTextView superTvPeisong, SuperTextView superTvPrice, SuperTextView superTvStatus,
      SuperTextView superTvTime, SuperTextView superTvYouhui, ToolBarBackBindBinding toolbar,
      TextView tvAddress, TextView tvCommit, TextView tvHandler, TextView tvName,
      LinearLayout viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reclerview = reclerview;
    this.spinKit = spinKit;
    this.superTvOsn = superTvOsn;
    this.superTvPeisong = superTvPeisong;
    this.superTvPrice = superTvPrice;
    this.superTvStatus = superTvStatus;
    this.superTvTime = superTvTime;
    this.superTvYouhui = superTvYouhui;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one, using the field just
    // assigned.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvHandler = tvHandler;
    this.tvName = tvName;
    this.viewHandle = viewHandle;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attachment: the returned binding's root view is in no hierarchy until the
    // caller adds it.
    return (ActivityOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view inflated from activity_order_detail; the cast assumes the binding resolved for
    // that layout id is of this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
