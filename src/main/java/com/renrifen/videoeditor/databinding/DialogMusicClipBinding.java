/*
 * Gives typed access to the dialog_music_clip layout: a range slider, a button, a cancel image,
 * two frames and three text views. Instances come from the inflate overloads, which create the
 * tree from that layout, or from bind, which wraps a tree that already exists. Every overload
 * reaches the data binding library with R.layout.dialog_music_clip and casts what it returns to
 * this class. The constructor assigns each final field exactly once.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.belralix.hd.editor.widget.slider.RangeSlider;

public abstract class DialogMusicClipBinding extends ViewDataBinding {
  /**
   * A RangeSlider from the app's own widget package; the subclass casts the slot to this exact
   * class.
   */
  @NonNull
  public final RangeSlider bgmRangeSlider;

  @NonNull
  public final Button btnVideoGet;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final FrameLayout layoutMusicClip;

  @NonNull
  public final FrameLayout layoutRangeSilder;

  @NonNull
  public final TextView musicClipTxt;

  @NonNull
  public final TextView musicEndTxt;

  @NonNull
  public final TextView musicStartTxt;

  /**
   * The views are passed alphabetically, from bgmRangeSlider through musicStartTxt. A subclass
   * must follow this order even though slot indexes follow the layout.
   */
  protected DialogMusicClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSlider bgmRangeSlider, Button btnVideoGet, ImageView imageCancel,
      FrameLayout layoutMusicClip, FrameLayout layoutRangeSilder, TextView musicClipTxt,
      TextView musicEndTxt, TextView musicStartTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgmRangeSlider = bgmRangeSlider;
    this.btnVideoGet = btnVideoGet;
    this.imageCancel = imageCancel;
    this.layoutMusicClip = layoutMusicClip;
    this.layoutRangeSilder = layoutRangeSilder;
    this.musicClipTxt = musicClipTxt;
    this.musicEndTxt = musicEndTxt;
    this.musicStartTxt = musicStartTxt;
  }

  /**
   * With the default component, which may be null. When attachToRoot is true the new tree is added
   * to root.
   */
  @NonNull
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards component unchanged, which lets a caller swap in different binding adapters.
   */
  @Deprecated
  @NonNull
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicClipBinding>inflateInternal(inflater, R.layout.dialog_music_clip, root, attachToRoot, component);
  }

  /**
   * The tree is created detached, with no parent to size layout params against.
   */
  @NonNull
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicClipBinding>inflateInternal(inflater, R.layout.dialog_music_clip, null, false, component);
  }

  /**
   * For a view inflated from dialog_music_clip without going through this class.
   */
  @NonNull
  public static DialogMusicClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMusicClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a DialogMusicClipBinding subclass.
    return (DialogMusicClipBinding)bind(component, view, R.layout.dialog_music_clip);
  }
}
