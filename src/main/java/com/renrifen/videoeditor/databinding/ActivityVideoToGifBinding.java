package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.widget.VideoFrameListView;
import com.renrifen.videoeditor.widget.VideoPreviewView;
import com.renrifen.videoeditor.R;

/**
 * Holds direct references to every view with an id in activity_video_to_gif. The fields are final
 * and set once by the subclass constructor.
 */
public abstract class ActivityVideoToGifBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDiZhiLiang;

  @NonNull
  public final TextView btnGaoZhiLiang;

  @NonNull
  public final TextView btnZhiDingYi;

  @NonNull
  public final TextView btnZhongZhiLiang;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final VideoFrameListView videoFramesView;

  /**
   * Parameter order must match the positional casts in ActivityVideoToGifBindingImpl. With six
   * TextView parameters, a reorder compiles but binds the wrong text views.
   */
  protected ActivityVideoToGifBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDiZhiLiang, TextView btnGaoZhiLiang, TextView btnZhiDingYi,
      TextView btnZhongZhiLiang, TextView durationText, TextView endTimeText,
      VideoPreviewView preview, RelativeLayout previewLayout, TextView startTimeText,
      VideoFrameListView videoFramesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiZhiLiang = btnDiZhiLiang;
    this.btnGaoZhiLiang = btnGaoZhiLiang;
    this.btnZhiDingYi = btnZhiDingYi;
    this.btnZhongZhiLiang = btnZhongZhiLiang;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.startTimeText = startTimeText;
    this.videoFramesView = videoFramesView;
  }

  @NonNull
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityVideoToGifBinding>inflateInternal(inflater, R.layout.activity_video_to_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityVideoToGifBinding>inflateInternal(inflater, R.layout.activity_video_to_gif, null, false, component);
  }

  public static ActivityVideoToGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToGifBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video_to_gif layout, or the cast to this
    // type fails.
    return (ActivityVideoToGifBinding)bind(component, view, R.layout.activity_video_to_gif);
  }
}
