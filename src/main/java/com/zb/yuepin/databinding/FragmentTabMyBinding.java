/*
 * Exposes the views of the fragment_tab_my layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.fragment_tab_my, and every bind
 * overload ends in ViewDataBinding's bind with the same layout id. The overloads that take no
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent(). The constructor is
 * protected, so instances come only from a concrete subclass reached through those factories,
 * which hands in each view already looked up.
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
import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.TextView;
import com.zb.yuepin.R;
import com.zb.yuepin.view.PerfectArcView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentTabMyBinding extends ViewDataBinding {

  @NonNull
  public final PerfectArcView headerView;
  @NonNull
  public final CircleImageView iv;
  @NonNull
  public final RelativeLayout rlDenglu;
  @NonNull
  public final SuperTextView superQuan;
  @NonNull
  public final TextView tvAllOrder;
  @NonNull
  public final TextView tvDaifukuan;
  @NonNull
  public final TextView tvDaipingjia;
  @NonNull
  public final TextView tvDaishouhuo;
  @NonNull
  public final TextView tvFenxiang;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvShoucang;
  @NonNull
  public final TextView tvTuijian;
  @NonNull
  public final TextView tvYuyue;
  @NonNull
  public final LinearLayout viewAbout;
  @NonNull
  public final LinearLayout viewFankui;
  @NonNull
  public final LinearLayout viewHelp;
  /**
   * Unlike the other container fields, this one is the framework android.widget.LinearLayout
   * rather than the imported material-widget LinearLayout, so the layout element behind it must be
   * of the framework class.
   */
  @NonNull
  public final android.widget.LinearLayout viewInfo;
  @NonNull
  public final LinearLayout viewKefu;

  protected FragmentTabMyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      PerfectArcView headerView, CircleImageView iv, RelativeLayout rlDenglu,
      SuperTextView superQuan, TextView tvAllOrder, TextView tvDaifukuan, TextView tvDaipingjia,
      TextView tvDaishouhuo, TextView tvFenxiang, TextView tvNickname, TextView tvShoucang,
      TextView tvTuijian, TextView tvYuyue, LinearLayout viewAbout, LinearLayout viewFankui,
      LinearLayout viewHelp, android.widget.LinearLayout viewInfo, LinearLayout viewKefu) {
    // localFieldCount sizes the superclass's tracking of observable fields;
    // FragmentTabMyBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.headerView = headerView;
    this.iv = iv;
    this.rlDenglu = rlDenglu;
    this.superQuan = superQuan;
    this.tvAllOrder = tvAllOrder;
    this.tvDaifukuan = tvDaifukuan;
    this.tvDaipingjia = tvDaipingjia;
    this.tvDaishouhuo = tvDaishouhuo;
    this.tvFenxiang = tvFenxiang;
    this.tvNickname = tvNickname;
    this.tvShoucang = tvShoucang;
    this.tvTuijian = tvTuijian;
    this.tvYuyue = tvYuyue;
    this.viewAbout = viewAbout;
    this.viewFankui = viewFankui;
    this.viewHelp = viewHelp;
    this.viewInfo = viewInfo;
    this.viewKefu = viewKefu;
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type based on the fixed layout id. If root is given, it supplies
    // layout parameters for the inflated root, and with attachToRoot true the tree is also added
    // to it.
    return (FragmentTabMyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tab_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated tree detached, and its root gets
    // no parent-derived layout parameters, so the caller must add it to a hierarchy.
    return (FragmentTabMyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tab_my, null, false, bindingComponent);
  }

  public static FragmentTabMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed by R.layout.fragment_tab_my, so the view passed in must be the root of
    // an inflated fragment_tab_my layout.
    return (FragmentTabMyBinding)bind(bindingComponent, view, R.layout.fragment_tab_my);
  }
}
