package com.cydadex.libvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.R;

/**
 * Typed access to the views of dialog_image_select; each field holds the view found by its id when
 * the layout is bound.
 */
public abstract class DialogImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textGallery;

  /**
   * Views arrive in field-name order, not layout order. The subclass must pass them in this order.
   */
  protected DialogImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCamera, TextView textCancel, TextView textGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCamera = textCamera;
    this.textCancel = textCancel;
    this.textGallery = textGallery;
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<DialogImageSelectBinding>inflateInternal(inflater, R.layout.dialog_image_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<DialogImageSelectBinding>inflateInternal(inflater, R.layout.dialog_image_select, null, false, component);
  }

  public static DialogImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_image_select.
    return (DialogImageSelectBinding)bind(component, view, R.layout.dialog_image_select);
  }
}
