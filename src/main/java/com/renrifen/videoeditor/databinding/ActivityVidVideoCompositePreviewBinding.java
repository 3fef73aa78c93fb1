package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.widget.VideoPreviewView;
import com.renrifen.videoeditor.R;

/**
 * Typed references to the six views of activity_vid_video_composite_preview, fixed at
 * construction. The seek bar and two time labels sit beside the preview view.
 */
public abstract class ActivityVidVideoCompositePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textTotalTime;

  /**
   * Parameters follow field-name order. textProgressTime and textTotalTime are both TextViews, so
   * swapping them compiles but shows each time in the other's place.
   */
  protected ActivityVidVideoCompositePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePause, SeekBar mSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textProgressTime, TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVidVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityVidVideoCompositePreviewBinding>inflateInternal(inflater, R.layout.activity_vid_video_composite_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root element's layout params are not applied and the view
    // is not attached.
    return ViewDataBinding.<ActivityVidVideoCompositePreviewBinding>inflateInternal(inflater, R.layout.activity_vid_video_composite_preview, null, false, component);
  }

  public static ActivityVidVideoCompositePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoCompositePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to this class to hold.
    return (ActivityVidVideoCompositePreviewBinding)bind(component, view, R.layout.activity_vid_video_composite_preview);
  }
}
