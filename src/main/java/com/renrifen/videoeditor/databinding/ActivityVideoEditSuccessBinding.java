/*
 * Typed holder for the views of R.layout.activity_video_edit_success: share and save buttons,
 * music and pause images, an ad container, a SeekBar with progress and total time labels, a size
 * label and a preview player. Instances come only from the static inflate and bind methods, which
 * pass the layout id to the data binding library and return the concrete subclass. After that,
 * callers read the final fields directly.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.widget.VideoPreviewView;

public abstract class ActivityVideoEditSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveGallery;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imageMusic;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final LinearLayout linearAd;

  /**
   * The field name follows the layout id, so the m prefix here does not mark a private member.
   */
  @NonNull
  public final SeekBar mSeekBar;

  /**
   * Widget-package VideoPreviewView, a different class from the ljkplayer one in the clip binding.
   */
  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTotalTime;

  /**
   * Parameters follow field order, and the subclass fills each from the slot its id maps to; for
   * example btnSaveGallery comes from slot 11.
   */
  protected ActivityVideoEditSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveGallery, Button btnShare, ImageView imageMusic,
      ImageView imagePause, LinearLayout linearAd, SeekBar mSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textProgressTime, TextView textSize,
      TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveGallery = btnSaveGallery;
    this.btnShare = btnShare;
    this.imageMusic = imageMusic;
    this.imagePause = imagePause;
    this.linearAd = linearAd;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textSize = textSize;
    this.textTotalTime = textTotalTime;
  }

  /**
   * The view is attached only when attachToRoot is true; otherwise a non-null root only provides
   * layout params.
   */
  @NonNull
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the shorter overloads pass the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditSuccessBinding>inflateInternal(inflater, R.layout.activity_video_edit_success, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout params until a caller adds it
   * to one.
   */
  @NonNull
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditSuccessBinding>inflateInternal(inflater, R.layout.activity_video_edit_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_edit_success, using the default component.
   */
  public static ActivityVideoEditSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoEditSuccessBinding)bind(component, view, R.layout.activity_video_edit_success);
  }
}
