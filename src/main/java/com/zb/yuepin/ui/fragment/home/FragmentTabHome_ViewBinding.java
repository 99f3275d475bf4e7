/*
 * Looks up the fragment's six bound views in the inflated layout, stores them in its fields, and
 * routes clicks on the four header labels to onViewClicked through debouncing listeners. unbind
 * reverses this: it nulls the fields, detaches the listeners, and may be called only once.
 */
package com.zb.yuepin.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.TextView;
import com.youth.banner.Banner;
import com.zb.yuepin.R;

public class FragmentTabHome_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private FragmentTabHome target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View viewTvFengge;

  private View viewTvCity;

  private View viewTvPaixu;

  private View viewTvShaixuan;

  @UiThread
  public FragmentTabHome_ViewBinding(final FragmentTabHome target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, so a layout that lacks these views
    // fails at bind time.
    target.reclerview = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'reclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_fengge, "field 'tvFengge' and method 'onViewClicked'");
    target.tvFengge = Utils.castView(view, R.id.tv_fengge, "field 'tvFengge'", TextView.class);
    viewTvFengge = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onViewClicked'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    viewTvPaixu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onViewClicked'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    viewTvShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabHome target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclerview = null;
    target.banner = null;
    target.tvFengge = null;
    target.tvCity = null;
    target.tvPaixu = null;
    target.tvShaixuan = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // classes.
    viewTvFengge.setOnClickListener(null);
    viewTvFengge = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvPaixu.setOnClickListener(null);
    viewTvPaixu = null;
    viewTvShaixuan.setOnClickListener(null);
    viewTvShaixuan = null;
  }
}
