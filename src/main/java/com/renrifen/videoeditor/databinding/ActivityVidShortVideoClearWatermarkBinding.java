package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.view.ClearEditText;
import com.renrifen.videoeditor.R;

/**
 * Typed references to the two views of activity_vid_short_video_clear_watermark, fixed at
 * construction.
 */
public abstract class ActivityVidShortVideoClearWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnParse;

  @NonNull
  public final ClearEditText textVideoLink;

  /**
   * btnParse comes before textVideoLink, and subclasses must pass them in that order.
   */
  protected ActivityVidShortVideoClearWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnParse, ClearEditText textVideoLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParse = btnParse;
    this.textVideoLink = textVideoLink;
  }

  @NonNull
  public static ActivityVidShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params. The view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityVidShortVideoClearWatermarkBinding>inflateInternal(inflater, R.layout.activity_vid_short_video_clear_watermark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params are dropped and nothing is
    // attached.
    return ViewDataBinding.<ActivityVidShortVideoClearWatermarkBinding>inflateInternal(inflater, R.layout.activity_vid_short_video_clear_watermark, null, false, component);
  }

  public static ActivityVidShortVideoClearWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidShortVideoClearWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityVidShortVideoClearWatermarkBinding)bind(component, view, R.layout.activity_vid_short_video_clear_watermark);
  }
}
