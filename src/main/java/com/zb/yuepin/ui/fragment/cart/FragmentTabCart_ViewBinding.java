/*
 * Connects FragmentTabCart's view fields to the views of its layout and sends clicks on six of
 * them to the fragment's onClick. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view, it also keeps the view in a private field and sets a
 * debouncing listener. unbind later nulls the fragment's fields and removes those listeners. The
 * fragment must call unbind once, when its views are destroyed, so the old views and the fragment
 * stop referring to each other.
 */
package com.zb.yuepin.ui.fragment.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zb.yuepin.R;

public class FragmentTabCart_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FragmentTabCart target;

  /**
   * Kept only so unbind can clear this view's listener; the other private view fields below serve
   * the same purpose.
   */
  private View viewAllCheckBox;

  private View viewGoPay;

  private View viewDelGoods;

  private View viewCollectGoods;

  private View viewShareGoods;

  private View viewActionBarEdit;

  /**
   * Must run on the main thread after the layout is inflated, since every id is searched for
   * inside source.
   */
  @UiThread
  public FragmentTabCart_ViewBinding(final FragmentTabCart target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id, and the description string names the field and
    // method in that message. Clickable views take this two-step find-then-cast path because the
    // raw view is also stored for its listener.
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onClick'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    viewAllCheckBox = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share the fragment's single onClick, which must tell them apart
        // by the view it receives.
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call, with no listener and no stored copy here.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'yuanjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    viewGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onClick'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    viewDelGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_goods, "field 'collectGoods' and method 'onClick'");
    target.collectGoods = Utils.castView(view, R.id.collect_goods, "field 'collectGoods'", TextView.class);
    viewCollectGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_goods, "field 'shareGoods' and method 'onClick'");
    target.shareGoods = Utils.castView(view, R.id.share_goods, "field 'shareGoods'", TextView.class);
    viewShareGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.shoppingcatNum = Utils.findRequiredViewAsType(source, R.id.shoppingcat_num, "field 'shoppingcatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionBar_edit, "field 'actionBarEdit' and method 'onClick'");
    target.actionBarEdit = Utils.castView(view, R.id.actionBar_edit, "field 'actionBarEdit'", TextView.class);
    viewActionBarEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabCart target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old views be garbage-collected while the fragment object
    // lives on.
    target.allCheckBox = null;
    target.totalPrice = null;
    target.yuanjia = null;
    target.goPay = null;
    target.delGoods = null;
    target.collectGoods = null;
    target.listView = null;
    target.orderInfo = null;
    target.shareGoods = null;
    target.shareInfo = null;
    target.llCart = null;
    target.shoppingcatNum = null;
    target.actionBarEdit = null;
    target.spinKit = null;
    target.refreshLayout = null;

    // Each listener holds the fragment, so removing it breaks the link from the view back to the
    // fragment before the stored view is dropped.
    viewAllCheckBox.setOnClickListener(null);
    viewAllCheckBox = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewDelGoods.setOnClickListener(null);
    viewDelGoods = null;
    viewCollectGoods.setOnClickListener(null);
    viewCollectGoods = null;
    viewShareGoods.setOnClickListener(null);
    viewShareGoods = null;
    viewActionBarEdit.setOnClickListener(null);
    viewActionBarEdit = null;
  }
}
