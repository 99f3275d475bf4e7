/*
 * Gives typed access to the two views of the activity_splash layout, a count TextView and a
 * LinearLayout, and offers static factories that either inflate that layout or attach to a view
 * that is already inflated. Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with R.layout.activity_splash and casts the result to this type. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zb.yuepin.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout viewTiaoguo;

  /**
   * Subclasses pass in the views they found in the inflated hierarchy. The fields are final, so
   * they stay fixed once construction ends.
   */
  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCount, LinearLayout viewTiaoguo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.viewTiaoguo = viewTiaoguo;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (ActivitySplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for an existing view, using the supplied component and the
    // activity_splash layout id.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
