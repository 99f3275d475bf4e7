/*
 * Gives typed access to the three views of the tool_bar_back_bind layout: a back image, a
 * right-hand image and a title text. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id, and both bind overloads end in ViewDataBinding.bind. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete ToolBarBackBindBindingImpl
 * hands the view references to the protected constructor, so callers get instances only through
 * these factories.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zb.yuepin.R;

public abstract class ToolBarBackBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view fields are final and set once here; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ToolBarBackBindBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolBarBackBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarBackBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is needed because DataBindingUtil.inflate is generic over the binding type. When
    // attachToRoot is true, the inflated view is added to root.
    return (ToolBarBackBindBinding)DataBindingUtil.inflate(inflater, R.layout.tool_bar_back_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarBackBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarBackBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This passes a null parent and attachToRoot false, so the returned root is unparented and the
    // caller must add it to a view hierarchy itself.
    return (ToolBarBackBindBinding)DataBindingUtil.inflate(inflater, R.layout.tool_bar_back_bind, null, false, component);
  }

  public static ToolBarBackBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolBarBackBindBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tool_bar_back_bind layout; the layout id lets the library
    // match it to this binding type.
    return (ToolBarBackBindBinding)bind(component, view, R.layout.tool_bar_back_bind);
  }
}
