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
 * Typed access to the views of grid_menu_item; each field holds the view found by its id.
 */
public abstract class GridMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in field-name order, hint before title. The subclass must pass them in this
   * order.
   */
  protected GridMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textHint, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHint = textHint;
    this.textTitle = textTitle;
  }

  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<GridMenuItemBinding>inflateInternal(inflater, R.layout.grid_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<GridMenuItemBinding>inflateInternal(inflater, R.layout.grid_menu_item, null, false, component);
  }

  public static GridMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of grid_menu_item.
    return (GridMenuItemBinding)bind(component, view, R.layout.grid_menu_item);
  }
}
