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

import com.renrifen.videoeditor.music.recode.RecordAudioView;
import com.renrifen.videoeditor.widget.VideoPreviewView;
import com.renrifen.videoeditor.R;

/**
 * Holds the views of activity_vid_video_dubbing. mRecordAudioView and preview are app widgets; the
 * rest are platform views.
 */
public abstract class ActivityVidVideoDubbingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMusic;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final RecordAudioView mRecordAudioView;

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
   * Parameters after the field count must match the order in which the subclass passes its cast
   * slots. imageMusic and imagePause are both ImageViews, so swapping them would not fail a cast.
   */
  protected ActivityVidVideoDubbingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageMusic, ImageView imagePause,
      RecordAudioView mRecordAudioView, SeekBar mSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textProgressTime, TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMusic = imageMusic;
    this.imagePause = imagePause;
    this.mRecordAudioView = mRecordAudioView;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textTotalTime = textTotalTime;
  }

  /**
   * Inflates with the default component. If root is null, attachToRoot has no parent to attach to.
   */
  @NonNull
  public static ActivityVidVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoDubbingBinding>inflateInternal(inflater, R.layout.activity_vid_video_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidVideoDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards a caller-supplied component object untyped, with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityVidVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoDubbingBinding>inflateInternal(inflater, R.layout.activity_vid_video_dubbing, null, false, component);
  }

  /**
   * Expects the root view of a dubbing layout. Uses the default component.
   */
  public static ActivityVidVideoDubbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidVideoDubbingBinding)bind(component, view, R.layout.activity_vid_video_dubbing);
  }
}
