package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed handle for item_short_image_parse. The only child view exposed is imageCover.
 */
public abstract class ItemShortImageParseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  protected ItemShortImageParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
  }

  @NonNull
  public static ItemShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShortImageParseBinding>inflateInternal(inflater, R.layout.item_short_image_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShortImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the item is inflated detached without
    // parent layout params.
    return ViewDataBinding.<ItemShortImageParseBinding>inflateInternal(inflater, R.layout.item_short_image_parse, null, false, component);
  }

  public static ItemShortImageParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortImageParseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_short_image_parse.
    return (ItemShortImageParseBinding)bind(component, view, R.layout.item_short_image_parse);
  }
}
