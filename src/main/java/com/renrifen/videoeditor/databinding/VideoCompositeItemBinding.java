package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Views of video_composite_item: the FrameLayout container, the picture, a delete image and the
 * textWH label. All are final and marked non-null.
 */
public abstract class VideoCompositeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final TextView textWH;

  /**
   * Parameters follow field-name order (imageDel, imagePic, layoutItem, textWH), which differs
   * from the slot order the implementation uses.
   */
  protected VideoCompositeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDel, ImageView imagePic, FrameLayout layoutItem, TextView textWH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDel = imageDel;
    this.imagePic = imagePic;
    this.layoutItem = layoutItem;
    this.textWH = textWH;
  }

  @NonNull
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters only; the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoCompositeItemBinding>inflateInternal(inflater, R.layout.video_composite_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the item root is unattached and gets no container layout
    // parameters.
    return ViewDataBinding.<VideoCompositeItemBinding>inflateInternal(inflater, R.layout.video_composite_item, null, false, component);
  }

  public static VideoCompositeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCompositeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of video_composite_item for this cast to hold.
    return (VideoCompositeItemBinding)bind(component, view, R.layout.video_composite_item);
  }
}
