/*
 * Gives typed access to the views of the activity_home layout: an image, a rating bar, three
 * lists, several text views and the included toolbar binding. The protected constructor stores the
 * views that a subclass maps and links the toolbar binding to this one. The inflate and bind
 * factories resolve the activity_home layout id through DataBindingUtil or ViewDataBinding and
 * fall back to the default component when the caller passes none.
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
import android.widget.TextView;

import com.zb.yuepin.R;
import de.hdodenhof.circleimageview.CircleImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivTouxiang;

  @NonNull
  public final MaterialRatingBar ratingbar;

  /**
   * Three separate RecyclerViews, recyclerInfo, recyclerList and recyclerPingjia, each filled on
   * its own by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerPingjia;

  /**
   * This is the included toolbar's binding, not a view.
   */
  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuyue;

  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivTouxiang, MaterialRatingBar ratingbar,
      RecyclerView recyclerInfo, RecyclerView recyclerList, RecyclerView recyclerPingjia,
      ToolBarBackBindBinding toolbar, TextView tvAddress, TextView tvContent, TextView tvName,
      TextView tvTitle, TextView tvYuyue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTouxiang = ivTouxiang;
    this.ratingbar = ratingbar;
    this.recyclerInfo = recyclerInfo;
    this.recyclerList = recyclerList;
    this.recyclerPingjia = recyclerPingjia;
    this.toolbar = toolbar;
    // Marks this binding as the container of the toolbar's binding, so work the toolbar schedules
    // is routed through this one.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvYuyue = tvYuyue;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never set one; the four-argument overload
    // accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the returned binding's root has already been added to the given
    // parent.
    return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent and is not attached, so the caller must add it to a
    // parent.
    return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on a view inflated from activity_home, since the layout id is fixed here.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
