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
 * Holds direct references to every view with an id in activity_video_boxblur. The fields are final
 * and set once by the subclass constructor, so they never change for the life of the binding.
 */
public abstract class ActivityVideoBoxblurBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBoxblur;

  @NonNull
  public final TextView btnColor;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final View selectBackgroundColor;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTotalTime;

  /**
   * Parameter order must match the positional casts in ActivityVideoBoxblurBindingImpl. Swapping
   * two TextViews would still compile but would wire the wrong view to the field.
   */
  protected ActivityVideoBoxblurBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBoxblur, TextView btnColor, ImageView imagePause,
      SeekBar mSeekBar, VideoPreviewView preview, RelativeLayout previewLayout,
      View selectBackgroundColor, TextView textProgressTime, TextView textSize,
      TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoxblur = btnBoxblur;
    this.btnColor = btnColor;
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.selectBackgroundColor = selectBackgroundColor;
    this.textProgressTime = textProgressTime;
    this.textSize = textSize;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityVideoBoxblurBinding>inflateInternal(inflater, R.layout.activity_video_boxblur, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityVideoBoxblurBinding>inflateInternal(inflater, R.layout.activity_video_boxblur, null, false, component);
  }

  public static ActivityVideoBoxblurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBoxblurBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video_boxblur layout, or the cast to this
    // type fails.
    return (ActivityVideoBoxblurBinding)bind(component, view, R.layout.activity_video_boxblur);
  }
}
