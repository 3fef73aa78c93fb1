/*
 * Gives typed access to the dialog_music_audio_setting layout's close image and two seek bars. The
 * inflate overloads build the view tree from that layout, while bind wraps a tree inflated
 * elsewhere. Either way the data binding library is given R.layout.dialog_music_audio_setting and
 * its result is cast to this class. The three view references are final, so after construction
 * they never change.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public abstract class DialogMusicAudioSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final SeekBar mBackgroundSeekBar;

  @NonNull
  public final SeekBar mYuanSeekBar;

  /**
   * Takes the seek bars in name order, mBackgroundSeekBar before mYuanSeekBar. The subclass must
   * pass its array slots in that order, not in layout order.
   */
  protected DialogMusicAudioSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageClose, SeekBar mBackgroundSeekBar, SeekBar mYuanSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.mBackgroundSeekBar = mBackgroundSeekBar;
    this.mYuanSeekBar = mYuanSeekBar;
  }

  /**
   * Uses the default component, which may be null. attachToRoot decides whether root receives the
   * tree or only lends it layout params.
   */
  @NonNull
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An explicit component lets the caller choose which binding adapters the library uses for this
   * layout.
   */
  @Deprecated
  @NonNull
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_music_audio_setting, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_music_audio_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout with the default component.
   */
  @NonNull
  public static DialogMusicAudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMusicAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library's mapper ties this layout id to a
    // DialogMusicAudioSettingBinding subclass.
    return (DialogMusicAudioSettingBinding)bind(component, view, R.layout.dialog_music_audio_setting);
  }
}
