/*
 * Gives typed access to the views of the activity_hot layout: an image, a title, a
 * SmartRefreshLayout wrapping a RecyclerView, and the included toolbar binding. The protected
 * constructor stores the views a subclass maps and links the toolbar binding to this one. The
 * static factories inflate the activity_hot layout or bind to an existing view of it, using the
 * default component when none is passed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zb.yuepin.R;

public abstract class ActivityHotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This holds the SmartRefreshLayout itself; the list view is held separately in recyclerview.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  protected ActivityHotBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAd, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, ToolBarBackBindBinding toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    // Links the toolbar binding to this binding as its container.
    setContainedBinding(this.toolbar);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Setting attachToRoot to false with a non-null root only borrows root's layout parameters.
    return (ActivityHotBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned root view.
    return (ActivityHotBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hot, null, false, component);
  }

  public static ActivityHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view passed in must be the root of an inflated activity_hot layout.
    return (ActivityHotBinding)bind(component, view, R.layout.activity_hot);
  }
}
