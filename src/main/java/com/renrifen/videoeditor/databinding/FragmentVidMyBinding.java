/*
 * Holds the sixteen views of the "my" screen as final public fields: a RoundImageView avatar, ten
 * LinearLayout rows, one Button and four TextViews. The subclass constructor fills them once, in a
 * parameter order that follows the field names alphabetically. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_vid_my, and the overloads without a component fall
 * back to DataBindingUtil's default. The bind overloads wrap an already inflated tree and cast the
 * result to this type.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.cydadex.libvid.view.RoundImageView;

public abstract class FragmentVidMyBinding extends ViewDataBinding {
  /**
   * RoundImageView comes from the libvid view package, so the layout's element for this id must be
   * that class for the subclass cast to succeed.
   */
  @NonNull
  public final RoundImageView headImage;

  /**
   * The ten LinearLayout fields are told apart only by name and constructor position, not by type.
   */
  @NonNull
  public final LinearLayout linearExitLogin;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearFuWuXieYi;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearPermissionSetting;

  @NonNull
  public final LinearLayout linearPrivateSetting;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final LinearLayout linearVipService;

  @NonNull
  public final LinearLayout linearYingSiXieYi;

  @NonNull
  public final LinearLayout linearlogOut;

  /**
   * openVip is the only Button here; every other clickable row is a LinearLayout.
   */
  @NonNull
  public final Button openVip;

  @NonNull
  public final TextView textLoginOrNickName;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textVipIntroduction;

  @NonNull
  public final TextView textVipState;

  /**
   * Parameters run alphabetically by field name, which differs from the layout order. With ten
   * LinearLayout parameters of one type, a swapped pair in the caller still compiles but leaves,
   * for instance, linearLogin holding the exit-login row, so checks must go by slot and not by
   * type.
   */
  protected FragmentVidMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView headImage, LinearLayout linearExitLogin, LinearLayout linearFeedback,
      LinearLayout linearFuWuXieYi, LinearLayout linearLogin, LinearLayout linearPermissionSetting,
      LinearLayout linearPrivateSetting, LinearLayout linearRating, LinearLayout linearVipService,
      LinearLayout linearYingSiXieYi, LinearLayout linearlogOut, Button openVip,
      TextView textLoginOrNickName, TextView textVersion, TextView textVipIntroduction,
      TextView textVipState) {
    // Registers the root and the observable-field count with the base class before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.linearExitLogin = linearExitLogin;
    this.linearFeedback = linearFeedback;
    this.linearFuWuXieYi = linearFuWuXieYi;
    this.linearLogin = linearLogin;
    this.linearPermissionSetting = linearPermissionSetting;
    this.linearPrivateSetting = linearPrivateSetting;
    this.linearRating = linearRating;
    this.linearVipService = linearVipService;
    this.linearYingSiXieYi = linearYingSiXieYi;
    this.linearlogOut = linearlogOut;
    this.openVip = openVip;
    this.textLoginOrNickName = textLoginOrNickName;
    this.textVersion = textVersion;
    this.textVipIntroduction = textVipIntroduction;
    this.textVipState = textVipState;
  }

  @NonNull
  public static FragmentVidMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers that have no component still go through the same
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no parent to attach to and the tree is returned
    // detached.
    return ViewDataBinding.<FragmentVidMyBinding>inflateInternal(inflater, R.layout.fragment_vid_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVidMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false: the returned root must be added to a container by the caller,
    // typically a fragment's onCreateView.
    return ViewDataBinding.<FragmentVidMyBinding>inflateInternal(inflater, R.layout.fragment_vid_my, null, false, component);
  }

  @NonNull
  public static FragmentVidMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVidMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view that was not inflated from fragment_vid_my yields a binding of another type,
    // so the cast relies on the caller passing the right view.
    return (FragmentVidMyBinding)bind(component, view, R.layout.fragment_vid_my);
  }
}
