package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.widget.VideoFrameListView;
import com.renrifen.videoeditor.widget.ljkplayer.VideoPreviewView;
import com.renrifen.videoeditor.R;

/**
 * Binding for R.layout.activity_vid_extract_video_music. Its seven fields are the views with ids
 * in that layout, all non-null.
 */
public abstract class ActivityVidExtractVideoMusicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetAudio;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  /**
   * This preview is the ljkplayer VideoPreviewView, a different class from the widget-package
   * VideoPreviewView in ActivitySettingVideoCoverBinding. A reference typed as one cannot hold the
   * other.
   */
  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final VideoFrameListView videoFramesView;

  /**
   * Parameters come in field-name order. durationText, endTimeText and startTimeText are all
   * TextViews, so a swapped argument still compiles.
   */
  protected ActivityVidExtractVideoMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetAudio, TextView durationText, TextView endTimeText,
      VideoPreviewView preview, RelativeLayout previewLayout, TextView startTimeText,
      VideoFrameListView videoFramesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetAudio = btnGetAudio;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.startTimeText = startTimeText;
    this.videoFramesView = videoFramesView;
  }

  @NonNull
  public static ActivityVidExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidExtractVideoMusicBinding>inflateInternal(inflater, R.layout.activity_vid_extract_video_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no parent layout params until it is attached.
    return ViewDataBinding.<ActivityVidExtractVideoMusicBinding>inflateInternal(inflater, R.layout.activity_vid_extract_video_music, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static ActivityVidExtractVideoMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidExtractVideoMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidExtractVideoMusicBinding)bind(component, view, R.layout.activity_vid_extract_video_music);
  }
}
