/*
 * Holds the activity_pinpai layout's views, two ImageViews, a SlidingTabLayout, a TextView and a
 * ViewPager, as public final fields. No nested binding is held, so the constructor only stores
 * views; the inflate and bind overloads go through DataBindingUtil with this layout id and cast to
 * this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zb.yuepin.R;

public abstract class ActivityPinpaiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives views already cast by a subclass; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityPinpaiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, ImageView ivBack, SlidingTabLayout tabLayout,
      TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPinpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPinpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Casting assumes the binding inflated for R.layout.activity_pinpai is this type.
    return (ActivityPinpaiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pinpai, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinpaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPinpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and false attach: the caller adds the result to a view tree.
    return (ActivityPinpaiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pinpai, null, false, component);
  }

  public static ActivityPinpaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPinpaiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the given component, which may be null, for an existing view of this layout.
    return (ActivityPinpaiBinding)bind(component, view, R.layout.activity_pinpai);
  }
}
