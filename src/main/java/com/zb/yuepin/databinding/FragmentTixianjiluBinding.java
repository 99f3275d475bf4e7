/*
 * Holds the two views of the fragment_tixianjilu layout, a SmartRefreshLayout and a RecyclerView,
 * as final fields, and offers static factories that inflate that layout or bind to an existing
 * view. The four inflate overloads end in DataBindingUtil.inflate and the two bind overloads in
 * ViewDataBinding's bind, each fixed to R.layout.fragment_tixianjilu.
 * DataBindingUtil.getDefaultComponent() is filled in wherever no component is given.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zb.yuepin.R;

public abstract class FragmentTixianjiluBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentTixianjiluBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    // localFieldCount sizes the superclass's tracking of observable fields;
    // FragmentTixianjiluBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTixianjiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTixianjiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type based on the fixed layout id. If root is given, it supplies
    // layout parameters for the inflated root, and with attachToRoot true it also becomes the
    // parent.
    return (FragmentTixianjiluBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tixianjilu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTixianjiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTixianjiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the inflated tree detached, with no parent-derived layout
    // parameters on its root.
    return (FragmentTixianjiluBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tixianjilu, null, false, bindingComponent);
  }

  public static FragmentTixianjiluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTixianjiluBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed by R.layout.fragment_tixianjilu, so this works only on a view that is
    // the root of an inflated fragment_tixianjilu layout.
    return (FragmentTixianjiluBinding)bind(bindingComponent, view, R.layout.fragment_tixianjilu);
  }
}
