package com.cydadex.libvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.R;

/**
 * Typed access to the views of image_select_grid_item; each field holds the view found by its id.
 */
public abstract class ImageSelectGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final TextView textHint;

  /**
   * Views arrive in field-name order: delete icon, picture, hint. The subclass must pass them in
   * this order.
   */
  protected ImageSelectGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDel, ImageView imagePic, TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDel = imageDel;
    this.imagePic = imagePic;
    this.textHint = textHint;
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ImageSelectGridItemBinding>inflateInternal(inflater, R.layout.image_select_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<ImageSelectGridItemBinding>inflateInternal(inflater, R.layout.image_select_grid_item, null, false, component);
  }

  public static ImageSelectGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSelectGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of image_select_grid_item.
    return (ImageSelectGridItemBinding)bind(component, view, R.layout.image_select_grid_item);
  }
}
