/*
 * Gives typed access to the views of the fragment_tab_first layout: a RecyclerView, a TabLayout, a
 * ViewPager and the binding of an included toolbar layout. The inflate overloads create the tree
 * through DataBindingUtil, and the bind overloads wrap an existing view from that layout.
 * Overloads without a component use the default component. The constructor links the toolbar
 * binding to this one, so the two are rebound together.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zb.yuepin.R;

public abstract class FragmentTabFirstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarHomeBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The toolbar argument is a whole ToolBarHomeBinding for the included layout, not a plain view.
   */
  protected FragmentTabFirstBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TabLayout tabLayout,
      ToolBarHomeBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so rebind requests from the toolbar are routed
    // through this binding instead of running on their own.
    setContainedBinding(this.toolbar);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, a non-null root only provides layout parameters.
    return (FragmentTabFirstBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tab_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent: the inflated root is returned detached.
    return (FragmentTabFirstBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tab_first, null, false, component);
  }

  public static FragmentTabFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabFirstBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id picks the class to build, so the view must come from fragment_tab_first.
    return (FragmentTabFirstBinding)bind(component, view, R.layout.fragment_tab_first);
  }
}
