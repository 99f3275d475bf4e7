/*
 * Binds XinPinActivity's view fields by id and routes back-button clicks to its onClick, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's decor
 * view. unbind clears the fields and the click listener, and it may run only once.
 */
package com.zb.yuepin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rey.material.widget.ImageButton;
import com.zb.yuepin.R;

public class XinPinActivity_ViewBinding implements Unbinder {
  private XinPinActivity target;

  private View ivBackView;

  @UiThread
  public XinPinActivity_ViewBinding(XinPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinPinActivity_ViewBinding(final XinPinActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and its
    // description text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinPinActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.flContainer = null;

    // The listener is removed through the saved view so the view no longer holds a reference to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
