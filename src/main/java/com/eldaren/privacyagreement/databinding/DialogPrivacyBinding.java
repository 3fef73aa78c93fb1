package com.eldaren.privacyagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.privacyagreement.R;

/**
 * Binding for the dialog_privacy layout. layoutItem is the root, and the three TextViews are the
 * views with matching ids.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNotAgree;

  /**
   * The parameter order here differs from the slot order in sViewsWithIds. The Impl constructor
   * has to pass each slot into its matching parameter.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutItem, TextView textAgree, TextView textContent, TextView textNotAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.textAgree = textAgree;
    this.textContent = textContent;
    this.textNotAgree = textNotAgree;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from dialog_privacy.
   */
  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
