package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Views of activity_vid_short_video_parse: two buttons and the VideoView, all fixed at
 * construction.
 */
public abstract class ActivityVidShortVideoParseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrEditor;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final VideoView mVideoView;

  /**
   * The parameter order btnOrEditor, btnSave, mVideoView must match what subclasses pass.
   */
  protected ActivityVidShortVideoParseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOrEditor, Button btnSave, VideoView mVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrEditor = btnOrEditor;
    this.btnSave = btnSave;
    this.mVideoView = mVideoView;
  }

  @NonNull
  public static ActivityVidShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityVidShortVideoParseBinding>inflateInternal(inflater, R.layout.activity_vid_short_video_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidShortVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout params are not applied.
    return ViewDataBinding.<ActivityVidShortVideoParseBinding>inflateInternal(inflater, R.layout.activity_vid_short_video_parse, null, false, component);
  }

  public static ActivityVidShortVideoParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidShortVideoParseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to succeed.
    return (ActivityVidShortVideoParseBinding)bind(component, view, R.layout.activity_vid_short_video_parse);
  }
}
