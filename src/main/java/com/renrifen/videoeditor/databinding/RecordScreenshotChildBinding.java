package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Exposes the item container and its two images from record_screenshot_child. All three fields are
 * final and marked non-null.
 */
public abstract class RecordScreenshotChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final RelativeLayout layoutItem;

  /**
   * Parameter order is field-name order: imageMore, imagePic, then layoutItem. Callers must keep
   * that order, whatever the slot numbers are.
   */
  protected RecordScreenshotChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageMore, ImageView imagePic, RelativeLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.imagePic = imagePic;
    this.layoutItem = layoutItem;
  }

  @NonNull
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false still supplies layout parameters, but the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordScreenshotChildBinding>inflateInternal(inflater, R.layout.record_screenshot_child, root, attachToRoot, component);
  }

  @NonNull
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<RecordScreenshotChildBinding>inflateInternal(inflater, R.layout.record_screenshot_child, null, false, component);
  }

  public static RecordScreenshotChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordScreenshotChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of record_screenshot_child for this cast to hold.
    return (RecordScreenshotChildBinding)bind(component, view, R.layout.record_screenshot_child);
  }
}
