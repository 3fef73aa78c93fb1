package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;
import com.belralix.videoclipeditviewtest.R;

/**
 * Typed view references for dialog_music_audio_volume_setting. Each field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class DialogMusicAudioVolumeSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final IndicatorSeekBar mBackgroundSeekBar;

  @NonNull
  public final IndicatorSeekBar mYuanSeekBar;

  /**
   * The subclass passes bindings array slots 4, 1, 3 and 2 in this order. The two IndicatorSeekBar
   * arguments could be swapped without any compile or cast error.
   */
  protected DialogMusicAudioVolumeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ImageView imageClose,
      IndicatorSeekBar mBackgroundSeekBar, IndicatorSeekBar mYuanSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageClose = imageClose;
    this.mBackgroundSeekBar = mBackgroundSeekBar;
    this.mYuanSeekBar = mYuanSeekBar;
  }

  @NonNull
  public static DialogMusicAudioVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicAudioVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null.
    return ViewDataBinding.<DialogMusicAudioVolumeSettingBinding>inflateInternal(inflater, R.layout.dialog_music_audio_volume_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicAudioVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicAudioVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogMusicAudioVolumeSettingBinding>inflateInternal(inflater, R.layout.dialog_music_audio_volume_setting, null, false, component);
  }

  public static DialogMusicAudioVolumeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicAudioVolumeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root with its "layout/dialog_music_audio_volume_setting_0"
    // tag intact. Any other tag makes DataBinderMapperImpl throw.
    return (DialogMusicAudioVolumeSettingBinding)bind(component, view, R.layout.dialog_music_audio_volume_setting);
  }
}
