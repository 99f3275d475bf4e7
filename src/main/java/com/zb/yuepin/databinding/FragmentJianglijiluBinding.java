/*
 * Gives typed access to the views of the fragment_jianglijilu layout: a RecyclerView and a
 * SmartRefreshLayout, kept in final fields. The inflate overloads build the view tree through
 * DataBindingUtil, and the bind overloads wrap a view already inflated from that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Each path returns a concrete
 * subclass cast to this abstract type, and that subclass's constructor supplies the two views.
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

public abstract class FragmentJianglijiluBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass views they have already located. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected FragmentJianglijiluBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentJianglijiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJianglijiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new tree is not added to it.
    return (FragmentJianglijiluBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_jianglijilu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJianglijiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJianglijiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the inflated root is left detached and gets
    // no parent layout parameters.
    return (FragmentJianglijiluBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_jianglijilu, null, false, component);
  }

  public static FragmentJianglijiluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentJianglijiluBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id, not the view, decides which binding is built, so the view must come from
    // fragment_jianglijilu.
    return (FragmentJianglijiluBinding)bind(component, view, R.layout.fragment_jianglijilu);
  }
}
