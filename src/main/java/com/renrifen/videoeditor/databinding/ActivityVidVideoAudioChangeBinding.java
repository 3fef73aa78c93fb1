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
 * Typed references to the eleven views of activity_vid_video_audio_change, fixed at construction.
 */
public abstract class ActivityVidVideoAudioChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePause;

  /**
   * RecordAudioView and VideoPreviewView are app classes, so this layout inflates only when they
   * are present.
   */
  @NonNull
  public final RecordAudioView mRecordAudioView;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textAudioSetting;

  @NonNull
  public final TextView textLocalAudio;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textSwitchVideoAudio;

  @NonNull
  public final TextView textSwitchVideoBackgroundAudio;

  @NonNull
  public final TextView textTotalTime;

  /**
   * Parameters follow field-name order, not layout order. Subclasses must pass views in exactly
   * this sequence, or views of the same type, such as the six TextViews, would end up swapped
   * without any error.
   */
  protected ActivityVidVideoAudioChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePause, RecordAudioView mRecordAudioView,
      SeekBar mSeekBar, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView textAudioSetting, TextView textLocalAudio, TextView textProgressTime,
      TextView textSwitchVideoAudio, TextView textSwitchVideoBackgroundAudio,
      TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePause = imagePause;
    this.mRecordAudioView = mRecordAudioView;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textAudioSetting = textAudioSetting;
    this.textLocalAudio = textLocalAudio;
    this.textProgressTime = textProgressTime;
    this.textSwitchVideoAudio = textSwitchVideoAudio;
    this.textSwitchVideoBackgroundAudio = textSwitchVideoBackgroundAudio;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVidVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params. Attachment happens only when attachToRoot is true.
    return ViewDataBinding.<ActivityVidVideoAudioChangeBinding>inflateInternal(inflater, R.layout.activity_vid_video_audio_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the root element's layout params are ignored and nothing is attached.
    return ViewDataBinding.<ActivityVidVideoAudioChangeBinding>inflateInternal(inflater, R.layout.activity_vid_video_audio_change, null, false, component);
  }

  public static ActivityVidVideoAudioChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoAudioChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the cast to hold.
    return (ActivityVidVideoAudioChangeBinding)bind(component, view, R.layout.activity_vid_video_audio_change);
  }
}
