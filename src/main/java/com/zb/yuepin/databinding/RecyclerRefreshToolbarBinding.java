/*
 * Gives typed access to the recycler_refresh_toolbar layout: a RecyclerView, a SmartRefreshLayout
 * and the binding of an included tool_bar_back_bind layout. The inflate overloads build the tree
 * through DataBindingUtil, and the bind overloads wrap an already inflated view from that layout.
 * Calls without a component use the default component. The constructor makes this binding the
 * toolbar's container, so the toolbar's rebinds run through this one.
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

public abstract class RecyclerRefreshToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  /**
   * The toolbar argument is a ToolBarBackBindBinding for the included layout, not a plain view.
   */
  protected RecyclerRefreshToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      ToolBarBackBindBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    // Links the toolbar to this binding as its container, so the toolbar's rebind requests are
    // routed here.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static RecyclerRefreshToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, a non-null root only lends layout parameters.
    return (RecyclerRefreshToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_refresh_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerRefreshToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the inflated root comes back detached.
    return (RecyclerRefreshToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_refresh_toolbar, null, false, component);
  }

  public static RecyclerRefreshToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerRefreshToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The class built depends on the layout id, so the view must come from
    // recycler_refresh_toolbar.
    return (RecyclerRefreshToolbarBinding)bind(component, view, R.layout.recycler_refresh_toolbar);
  }
}
