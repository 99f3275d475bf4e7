/*
 * Holds typed references to the included toolbar binding and a LinearLayout of the
 * activity_webview layout. It also provides static factories that inflate the layout or bind an
 * existing view. Each overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_webview and casts the result. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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

import com.zb.yuepin.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final LinearLayout webview;

  /**
   * Subclasses pass the toolbar binding and the webview container in this order.
   */
  protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToolBarBackBindBinding toolbar, LinearLayout webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar as a nested binding so this binding observes its changes; it must
    // follow the assignment above.
    setContainedBinding(this.toolbar);
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for a view already inflated from activity_webview.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
