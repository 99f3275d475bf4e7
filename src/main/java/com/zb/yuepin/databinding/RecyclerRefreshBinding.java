/*
 * Gives typed access to the recycler_refresh layout's two views, a RecyclerView and a
 * SmartRefreshLayout, kept in final fields. The inflate overloads create the tree through
 * DataBindingUtil, and the bind overloads wrap a view already inflated from that layout. Calls
 * without a component use DataBindingUtil.getDefaultComponent(). Every entry point returns the
 * concrete subclass for this layout, cast to this type, whose constructor supplies the views.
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

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes views it has located. _localFieldCount is the number of observed fields
   * ViewDataBinding tracks.
   */
  protected RecyclerRefreshBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, a non-null root only supplies layout parameters and does not
    // receive the tree.
    return (RecyclerRefreshBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attach: the returned root view is detached.
    return (RecyclerRefreshBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, null, false, component);
  }

  public static RecyclerRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerRefreshBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The binding class follows the layout id, so the view must come from recycler_refresh.
    return (RecyclerRefreshBinding)bind(component, view, R.layout.recycler_refresh);
  }
}
