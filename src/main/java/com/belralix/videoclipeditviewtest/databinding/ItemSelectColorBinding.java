package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralix.videoclipeditviewtest.R;

/**
 * Binding for R.layout.item_select_color. Its two view fields are set once in the constructor and
 * are never null.
 */
public abstract class ItemSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idItemColorView;

  @NonNull
  public final LinearLayout linearItem;

  protected ItemSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idItemColorView, LinearLayout linearItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idItemColorView = idItemColorView;
    this.linearItem = linearItem;
  }

  /**
   * Overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectColorBinding>inflateInternal(inflater, R.layout.item_select_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemSelectColorBinding>inflateInternal(inflater, R.layout.item_select_color, null, false, component);
  }

  /**
   * The view must be the root inflated from item_select_color, since the binding is looked up for
   * that layout id.
   */
  public static ItemSelectColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectColorBinding)bind(component, view, R.layout.item_select_color);
  }
}
