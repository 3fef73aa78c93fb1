/*
 * Gives typed access to the one MusicChooseView in the activity_music_select layout, obtained
 * either by inflating that layout or by wrapping a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component to the component-taking
 * ones, which alone name the layout id.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.music.MusicChooseView;

public abstract class ActivityMusicSelectBinding extends ViewDataBinding {
  @NonNull
  public final MusicChooseView mMusicChooseView;

  /**
   * A subclass that has already found the view calls this, and the field is set only here.
   */
  protected ActivityMusicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MusicChooseView mMusicChooseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMusicChooseView = mMusicChooseView;
  }

  @NonNull
  public static ActivityMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root, if any, for
    // layout params.
    return ViewDataBinding.<ActivityMusicSelectBinding>inflateInternal(inflater, R.layout.activity_music_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is returned detached.
    return ViewDataBinding.<ActivityMusicSelectBinding>inflateInternal(inflater, R.layout.activity_music_select, null, false, component);
  }

  public static ActivityMusicSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_music_select.
    return (ActivityMusicSelectBinding)bind(component, view, R.layout.activity_music_select);
  }
}
