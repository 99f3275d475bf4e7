/*
 * Connects AllProductActivity's annotated fields and its click handler to the views under a given
 * root, which by default is the window's decor view. For each field it looks the view up by id and
 * casts it to the field's type. For the six clickable views it also installs a listener that
 * forwards to onViewClicked, and it keeps those views so the listeners can be detached later.
 * unbind clears the target and every field, and a second call throws because the target is already
 * null.
 */
package com.zb.yuepin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zb.yuepin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AllProductActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a repeated unbind throw.
   */
  private AllProductActivity target;

  /**
   * These six view fields are kept only so that unbind can remove the click listeners from the
   * clickable views.
   */
  private View view2131296628;

  private View view2131297037;

  private View view2131297076;

  private View view2131297100;

  private View view2131297023;

  private View view2131297072;

  @UiThread
  public AllProductActivity_ViewBinding(AllProductActivity target) {
    // Using the decor view as the root covers the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllProductActivity_ViewBinding(final AllProductActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method and goes into the error raised when the view
    // is missing or has the wrong type, so a failed lookup throws instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    view2131296628 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, then hands the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fengge, "field 'tvFengge' and method 'onViewClicked'");
    target.tvFengge = Utils.castView(view, R.id.tv_fengge, "field 'tvFengge'", com.rey.material.widget.TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onViewClicked'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", com.rey.material.widget.TextView.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onViewClicked'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", com.rey.material.widget.TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRightDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'mainRightDrawerLayout'", RelativeLayout.class);
    target.mainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mainDrawerLayout'", DrawerLayout.class);
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.tagCaizhi = Utils.findRequiredViewAsType(source, R.id.tag_caizhi, "field 'tagCaizhi'", TagFlowLayout.class);
    target.tagColor = Utils.findRequiredViewAsType(source, R.id.tag_color, "field 'tagColor'", TagFlowLayout.class);
    target.tagChicun = Utils.findRequiredViewAsType(source, R.id.tag_chicun, "field 'tagChicun'", TagFlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFengge = null;
    target.tvPaixu = null;
    target.tvShaixuan = null;
    target.mainRightDrawerLayout = null;
    target.mainDrawerLayout = null;
    target.llTopview = null;
    target.recyclerContent = null;
    target.tagCaizhi = null;
    target.tagColor = null;
    target.tagChicun = null;
    target.refreshLayout = null;
    target.tvClear = null;
    target.tvOk = null;

    // Detaching each listener stops the views from holding the activity, which the forwarding
    // listeners capture.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
  }
}
