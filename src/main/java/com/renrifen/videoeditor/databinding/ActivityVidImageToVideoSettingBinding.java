package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public abstract class ActivityVidImageToVideoSettingBinding extends ViewDataBinding {
  protected ActivityVidImageToVideoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidImageToVideoSettingBinding>inflateInternal(inflater, R.layout.activity_vid_image_to_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidImageToVideoSettingBinding>inflateInternal(inflater, R.layout.activity_vid_image_to_video_setting, null, false, component);
  }

  public static ActivityVidImageToVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidImageToVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidImageToVideoSettingBinding)bind(component, view, R.layout.activity_vid_image_to_video_setting);
  }
}
