/*
 * Gives typed access to the views of the fragment_tab_fenlei layout: a SlidingTabLayout, a
 * TextView and a ViewPager, held in final fields. The inflate overloads create the tree through
 * DataBindingUtil, and the bind overloads wrap a view already inflated from the same layout.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The returned
 * object is a concrete subclass, cast to this type, which fills the fields in its constructor.
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zb.yuepin.R;

public abstract class FragmentTabFenleiBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vp;

  /**
   * Subclasses hand over views already found in the tree. _localFieldCount tells ViewDataBinding
   * how many observed fields to track.
   */
  protected FragmentTabFenleiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, TextView tvSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  @NonNull
  public static FragmentTabFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root with attachToRoot false only lends its layout parameters. With attachToRoot
    // true the tree is added to root.
    return (FragmentTabFenleiBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tab_fenlei, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabFenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view stays detached and has no parent layout parameters.
    return (FragmentTabFenleiBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tab_fenlei, null, false, component);
  }

  public static FragmentTabFenleiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabFenleiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The concrete class comes from the layout id, so the view must have been inflated from
    // fragment_tab_fenlei.
    return (FragmentTabFenleiBinding)bind(component, view, R.layout.fragment_tab_fenlei);
  }
}
