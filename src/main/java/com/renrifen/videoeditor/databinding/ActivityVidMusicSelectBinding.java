package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.music.MusicChooseView;
import com.renrifen.videoeditor.R;

/**
 * Typed access to activity_vid_music_select, whose only exposed view is a MusicChooseView.
 */
public abstract class ActivityVidMusicSelectBinding extends ViewDataBinding {
  @NonNull
  public final MusicChooseView mMusicChooseView;

  /**
   * The MusicChooseView comes from the subclass's view lookup and is stored unchanged.
   */
  protected ActivityVidMusicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MusicChooseView mMusicChooseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMusicChooseView = mMusicChooseView;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityVidMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidMusicSelectBinding>inflateInternal(inflater, R.layout.activity_vid_music_select, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, so the caller sets layout
   * params.
   */
  @NonNull
  public static ActivityVidMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidMusicSelectBinding>inflateInternal(inflater, R.layout.activity_vid_music_select, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vid_music_select. The result is cast to this
   * type.
   */
  public static ActivityVidMusicSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidMusicSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidMusicSelectBinding)bind(component, view, R.layout.activity_vid_music_select);
  }
}
