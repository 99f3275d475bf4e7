/*
 * Gives typed access to the views of the activity_product_detial layout. Each view with an id has
 * a final field, and the item pinglun and toolbar includes are held as bindings of their own. The
 * protected constructor receives the views already found and stores them. The six static factories
 * all end in a DataBindingUtil call keyed by R.layout.activity_product_detial and cast the result
 * to this type. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zb.yuepin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWebView;
import com.youth.banner.Banner;
import com.zb.yuepin.R;

public abstract class ActivityProductDetialBinding extends ViewDataBinding {
  @NonNull
  public final AgentWebView agentwebview;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout flContainer;

  /**
   * Holds the binding of the included item_pinglun layout rather than a plain view, so its views
   * are reached through that object's own fields.
   */
  @NonNull
  public final ItemPinglunBinding itemPinglun;

  @NonNull
  public final ImageView moreHuodong;

  @NonNull
  public final ImageView moreXuanze;

  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final RecyclerView recyclerXiangguan;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Also an included-layout binding: the tool_bar_back_bind layout, not a single view.
   */
  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvGuwen;

  /**
   * Several text fields use the com.rey.material TextView type, written out in full so they differ
   * from the imported android.widget.TextView used by tvAddCart, tvGuwen and tvShoucang.
   */
  @NonNull
  public final com.rey.material.widget.TextView tvHuodong;

  @NonNull
  public final com.rey.material.widget.TextView tvManjianName;

  @NonNull
  public final com.rey.material.widget.TextView tvManzengName;

  @NonNull
  public final com.rey.material.widget.TextView tvPinpai;

  @NonNull
  public final com.rey.material.widget.TextView tvProductDesc;

  @NonNull
  public final com.rey.material.widget.TextView tvProductName;

  @NonNull
  public final TextView tvShoucang;

  @NonNull
  public final com.rey.material.widget.TextView tvXianjia;

  @NonNull
  public final com.rey.material.widget.TextView tvXuanze;

  @NonNull
  public final com.rey.material.widget.TextView tvXuanzeContent;

  @NonNull
  public final com.rey.material.widget.TextView tvYuanjia;

  @NonNull
  public final com.rey.material.widget.RelativeLayout viewHuodong;

  @NonNull
  public final LinearLayout viewManjian;

  @NonNull
  public final LinearLayout viewManzeng;

  @NonNull
  public final com.rey.material.widget.RelativeLayout viewPinglun;

  @NonNull
  public final com.rey.material.widget.RelativeLayout viewXuanze;

  protected ActivityProductDetialBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AgentWebView agentwebview, Banner banner, RelativeLayout flContainer,
      ItemPinglunBinding itemPinglun, ImageView moreHuodong, ImageView moreXuanze,
      RecyclerView recyclerInfo, RecyclerView recyclerXiangguan, NestedScrollView scrollview,
      ToolBarBackBindBinding toolbar, TextView tvAddCart, TextView tvGuwen,
      com.rey.material.widget.TextView tvHuodong, com.rey.material.widget.TextView tvManjianName,
      com.rey.material.widget.TextView tvManzengName, com.rey.material.widget.TextView tvPinpai,
      com.rey.material.widget.TextView tvProductDesc, com.rey.material.widget.TextView tvProductName,
      TextView tvShoucang, com.rey.material.widget.TextView tvXianjia,
      com.rey.material.widget.TextView tvXuanze, com.rey.material.widget.TextView tvXuanzeContent,
      com.rey.material.widget.TextView tvYuanjia, com.rey.material.widget.RelativeLayout viewHuodong,
      LinearLayout viewManjian, LinearLayout viewManzeng,
      com.rey.material.widget.RelativeLayout viewPinglun,
      com.rey.material.widget.RelativeLayout viewXuanze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentwebview = agentwebview;
    this.banner = banner;
    this.flContainer = flContainer;
    this.itemPinglun = itemPinglun;
    // Registers the include as contained in this binding, so a rebind it requests is routed
    // through this binding instead of being scheduled alone.
    setContainedBinding(this.itemPinglun);
    this.moreHuodong = moreHuodong;
    this.moreXuanze = moreXuanze;
    this.recyclerInfo = recyclerInfo;
    this.recyclerXiangguan = recyclerXiangguan;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    // Same registration for the toolbar include, done after the field is set because it passes
    // this.toolbar.
    setContainedBinding(this.toolbar);
    this.tvAddCart = tvAddCart;
    this.tvGuwen = tvGuwen;
    this.tvHuodong = tvHuodong;
    this.tvManjianName = tvManjianName;
    this.tvManzengName = tvManzengName;
    this.tvPinpai = tvPinpai;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvShoucang = tvShoucang;
    this.tvXianjia = tvXianjia;
    this.tvXuanze = tvXuanze;
    this.tvXuanzeContent = tvXuanzeContent;
    this.tvYuanjia = tvYuanjia;
    this.viewHuodong = viewHuodong;
    this.viewManjian = viewManjian;
    this.viewManzeng = viewManzeng;
    this.viewPinglun = viewPinglun;
    this.viewXuanze = viewXuanze;
  }

  @NonNull
  public static ActivityProductDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is null, LayoutInflater ignores attachToRoot and the returned view is left without
    // a parent.
    return (ActivityProductDetialBinding)DataBindingUtil.inflate(inflater, R.layout.activity_product_detial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityProductDetialBinding)DataBindingUtil.inflate(inflater, R.layout.activity_product_detial, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of an activity_product_detial
   * layout, because the lookup is keyed by that layout id.
   */
  public static ActivityProductDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductDetialBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls the inherited static ViewDataBinding.bind with this layout id and casts its result to
    // this type.
    return (ActivityProductDetialBinding)bind(component, view, R.layout.activity_product_detial);
  }
}
