/*
 * Exposes the views of the item_pinglun layout as final fields: a CircleImageView, a
 * MaterialRatingBar, a nested RecyclerView, three material TextViews and the root LinearLayout.
 * The static inflate and bind overloads all resolve to R.layout.item_pinglun. They differ only in
 * whether a parent ViewGroup, an attach flag or a DataBindingComponent is supplied, and a missing
 * component defaults to DataBindingUtil.getDefaultComponent(). The constructor is protected, so
 * instances come from the concrete subclass reached through those factories.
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
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;
import com.zb.yuepin.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ItemPinglunBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView ivPingjiaPhoto;
  /**
   * This field is the layout root itself, since ItemPinglunBindingImpl passes slot 0 here, so it
   * is the same view as the binding's root.
   */
  @NonNull
  public final LinearLayout pinglunContainer;
  @NonNull
  public final MaterialRatingBar ratingbar;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView tvPingjiaCanshu;
  @NonNull
  public final TextView tvPingjiaContent;
  @NonNull
  public final TextView tvPingjiaName;

  protected ItemPinglunBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CircleImageView ivPingjiaPhoto, LinearLayout pinglunContainer, MaterialRatingBar ratingbar,
      RecyclerView recycler, TextView tvPingjiaCanshu, TextView tvPingjiaContent,
      TextView tvPingjiaName) {
    // ItemPinglunBindingImpl passes 0 for localFieldCount, so no observable fields are tracked.
    super(bindingComponent, root, localFieldCount);
    this.ivPingjiaPhoto = ivPingjiaPhoto;
    this.pinglunContainer = pinglunContainer;
    this.ratingbar = ratingbar;
    this.recycler = recycler;
    this.tvPingjiaCanshu = tvPingjiaCanshu;
    this.tvPingjiaContent = tvPingjiaContent;
    this.tvPingjiaName = tvPingjiaName;
  }

  @NonNull
  public static ItemPinglunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPinglunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a parent and attachToRoot false, the item receives layout parameters from root without
    // being added to it. RecyclerView adapters must inflate item views this way, because the
    // RecyclerView attaches them itself.
    return (ItemPinglunBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_pinglun, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPinglunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPinglunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the layout attributes on the root LinearLayout in the XML are not turned
    // into layout parameters.
    return (ItemPinglunBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_pinglun, null, false, bindingComponent);
  }

  public static ItemPinglunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPinglunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed by R.layout.item_pinglun, so the view must be the root of an inflated
    // item_pinglun layout.
    return (ItemPinglunBinding)bind(bindingComponent, view, R.layout.item_pinglun);
  }
}
