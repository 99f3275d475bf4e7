/*
 * Exposes typed references to the views of the activity_yuyue_pinglun layout: a text input, a
 * StarBarView, the included toolbar binding and a TextView. It also provides static factories that
 * inflate the layout or bind an existing view. All overloads end in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_yuyue_pinglun and cast the result.
 * DataBindingUtil.getDefaultComponent() fills in any component that is not passed.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zb.yuepin.R;
import com.zb.yuepin.ui.pinglun.StarBarView;

public abstract class ActivityYuyuePinglunBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  /**
   * A custom view type from the pinglun UI package, held here only as a reference.
   */
  @NonNull
  public final StarBarView starbar;

  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvTijiao;

  /**
   * The parameter order is fixed; the implementing subclass must cast its bindings in this same
   * order.
   */
  protected ActivityYuyuePinglunBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, StarBarView starbar,
      ToolBarBackBindBinding toolbar, TextView tvTijiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.starbar = starbar;
    this.toolbar = toolbar;
    // Makes this binding observe the toolbar as a nested binding; it needs this.toolbar to be
    // assigned first.
    setContainedBinding(this.toolbar);
    this.tvTijiao = tvTijiao;
  }

  @NonNull
  public static ActivityYuyuePinglunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYuyuePinglunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityYuyuePinglunBinding)DataBindingUtil.inflate(inflater, R.layout.activity_yuyue_pinglun, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYuyuePinglunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYuyuePinglunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (ActivityYuyuePinglunBinding)DataBindingUtil.inflate(inflater, R.layout.activity_yuyue_pinglun, null, false, component);
  }

  public static ActivityYuyuePinglunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYuyuePinglunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for a view already inflated from activity_yuyue_pinglun.
    return (ActivityYuyuePinglunBinding)bind(component, view, R.layout.activity_yuyue_pinglun);
  }
}
