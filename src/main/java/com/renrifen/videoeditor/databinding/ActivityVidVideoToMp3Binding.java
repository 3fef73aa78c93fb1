package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * The layout has no views with an id, so this binding exposes only the root and the base
 * behaviour.
 */
public abstract class ActivityVidVideoToMp3Binding extends ViewDataBinding {
  protected ActivityVidVideoToMp3Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVidVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true and root is not null, the
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoToMp3Binding>inflateInternal(inflater, R.layout.activity_vid_video_to_mp3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidVideoToMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoToMp3Binding>inflateInternal(inflater, R.layout.activity_vid_video_to_mp3, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_vid_video_to_mp3 layout.
   */
  public static ActivityVidVideoToMp3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoToMp3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidVideoToMp3Binding)bind(component, view, R.layout.activity_vid_video_to_mp3);
  }
}
