package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Holds direct references to the four views with ids in activity_video_to_gif_success. The fields
 * are final and set once.
 */
public abstract class ActivityVideoToGifSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveGallery;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView textSize;

  /**
   * Parameter order must match the casts in ActivityVideoToGifSuccessBindingImpl. The two Buttons
   * are adjacent, so swapping them compiles silently.
   */
  protected ActivityVideoToGifSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveGallery, Button btnShare, ImageView preview,
      TextView textSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveGallery = btnSaveGallery;
    this.btnShare = btnShare;
    this.preview = preview;
    this.textSize = textSize;
  }

  @NonNull
  public static ActivityVideoToGifSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToGifSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityVideoToGifSuccessBinding>inflateInternal(inflater, R.layout.activity_video_to_gif_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToGifSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToGifSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root.
    return ViewDataBinding.<ActivityVideoToGifSuccessBinding>inflateInternal(inflater, R.layout.activity_video_to_gif_success, null, false, component);
  }

  public static ActivityVideoToGifSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToGifSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video_to_gif_success layout, or the cast
    // fails.
    return (ActivityVideoToGifSuccessBinding)bind(component, view, R.layout.activity_video_to_gif_success);
  }
}
