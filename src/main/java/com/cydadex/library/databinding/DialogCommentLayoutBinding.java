/*
 * Typed holder for dialog_comment_layout. It exposes eight views as final fields: an
 * EmojiEditText, three TextViews, an ImageView, two LinearLayouts and a RelativeLayout. It has no
 * bindable variables. Every static inflate and bind overload reaches the library's inflateInternal
 * or bind, keyed on R.layout.dialog_comment_layout, so the subclass registered for that layout
 * builds the object.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.view.EmojiEditText;

public abstract class DialogCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelPl;

  /**
   * Input field of the library's EmojiEditText type; because of this field's type, the view with
   * this id must be an EmojiEditText or a subclass.
   */
  @NonNull
  public final EmojiEditText etPinglun;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView popTvtitle;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvFabiao;

  /**
   * _localFieldCount comes from the subclass and sizes its observable slots; the caller has
   * already cast each view from the mapped bindings.
   */
  protected DialogCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelPl, EmojiEditText etPinglun, ImageView imageCall, LinearLayout linearCall,
      LinearLayout popLayout, TextView popTvtitle, RelativeLayout rlAll, TextView tvFabiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPl = cancelPl;
    this.etPinglun = etPinglun;
    this.imageCall = imageCall;
    this.linearCall = linearCall;
    this.popLayout = popLayout;
    this.popTvtitle = popTvtitle;
    this.rlAll = rlAll;
    this.tvFabiao = tvFabiao;
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's XML layout parameters are not applied
    // until the caller adds it to a container.
    return ViewDataBinding.<DialogCommentLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_layout, null, false, component);
  }

  @NonNull
  public static DialogCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_comment_layout; the result is cast to this
    // type.
    return (DialogCommentLayoutBinding)bind(component, view, R.layout.dialog_comment_layout);
  }
}
