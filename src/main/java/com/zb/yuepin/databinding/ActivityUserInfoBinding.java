/*
 * Exposes typed references to the views of the activity_user_info layout, and offers static
 * factories that inflate the layout or bind an existing view. The included toolbar appears as a
 * nested ToolBarBackBindBinding rather than as a plain view. The overloads chain down to a
 * four-argument inflate or a two-argument bind. These call DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_user_info and cast the result, and an omitted
 * component becomes DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zb.yuepin.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPhoto;

  /**
   * Nested binding for the included toolbar layout; the constructor registers it as a contained
   * binding.
   */
  @NonNull
  public final ToolBarBackBindBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final SuperTextView tvNickname;

  @NonNull
  public final SuperTextView tvUsername;

  @NonNull
  public final LinearLayout viewTouxiang;

  /**
   * Takes the views in a fixed parameter order, and the implementing subclass must cast its
   * bindings array to match that order.
   */
  protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivPhoto, ToolBarBackBindBinding toolbar,
      TextView tvAddress, TextView tvLogout, SuperTextView tvNickname, SuperTextView tvUsername,
      LinearLayout viewTouxiang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    // Registering the toolbar as a contained binding makes this binding observe it, so toolbar
    // changes reach the subclass's onFieldChange. It must follow the assignment above because it
    // reads this.toolbar.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvUsername = tvUsername;
    this.viewTouxiang = viewTouxiang;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default component, so callers only choose the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works on a view already inflated from activity_user_info, using the supplied component.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
