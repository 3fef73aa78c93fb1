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
 * Holds direct references to every view with an id in activity_video_compress. The fields are
 * final and assigned once by the subclass constructor.
 */
public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDiZhiLiang;

  @NonNull
  public final TextView btnGaoZhiLiang;

  @NonNull
  public final TextView btnZhiDingYi;

  @NonNull
  public final TextView btnZhongZhiLiang;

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
  public final TextView textSize;

  @NonNull
  public final TextView textTotalTime;

  /**
   * Parameter order must match the positional casts in ActivityVideoCompressBindingImpl. Four
   * TextView button parameters sit side by side, so a swap compiles but misbinds them.
   */
  protected ActivityVideoCompressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDiZhiLiang, TextView btnGaoZhiLiang, TextView btnZhiDingYi,
      TextView btnZhongZhiLiang, ImageView imagePause, SeekBar mSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textProgressTime, TextView textSize,
      TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiZhiLiang = btnDiZhiLiang;
    this.btnGaoZhiLiang = btnGaoZhiLiang;
    this.btnZhiDingYi = btnZhiDingYi;
    this.btnZhongZhiLiang = btnZhongZhiLiang;
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textSize = textSize;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityVideoCompressBinding>inflateInternal(inflater, R.layout.activity_video_compress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ActivityVideoCompressBinding>inflateInternal(inflater, R.layout.activity_video_compress, null, false, component);
  }

  public static ActivityVideoCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video_compress layout, or the cast to this
    // type fails.
    return (ActivityVideoCompressBinding)bind(component, view, R.layout.activity_video_compress);
  }
}
