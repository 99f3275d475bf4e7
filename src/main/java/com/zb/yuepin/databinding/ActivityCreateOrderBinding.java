package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zb.yuepin.R;

public abstract class ActivityCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final EditText etBeizhu;

  @NonNull
  public final RecyclerView reclerview;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvYouhui;

  @NonNull
  public final LinearLayout viewAddress;

  protected ActivityCreateOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, EditText etBeizhu, RecyclerView reclerview,
      ToolBarBackBindBinding toolbar, TextView tvAddress, TextView tvChoose, TextView tvCommit,
      TextView tvMoneyDesc, TextView tvName, TextView tvTotalPrice, TextView tvYouhui,
      LinearLayout viewAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etBeizhu = etBeizhu;
    this.reclerview = reclerview;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvChoose = tvChoose;
    this.tvCommit = tvCommit;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYouhui = tvYouhui;
    this.viewAddress = viewAddress;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCreateOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCreateOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_order, null, false, component);
  }

  public static ActivityCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityCreateOrderBinding)bind(component, view, R.layout.activity_create_order);
  }
}
