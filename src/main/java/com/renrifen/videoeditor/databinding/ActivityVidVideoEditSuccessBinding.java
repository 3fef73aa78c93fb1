/*
 * Exposes each id'd view of the activity_vid_video_edit_success layout as a public final field:
 * the preview, its seek bar, play and music images, time and size labels, the share and save
 * buttons, and the linearAd container. A concrete subclass supplies the views once through the
 * protected constructor. Callers get instances from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal for this layout, or from bind on a tree that is already
 * inflated.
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

public abstract class ActivityVidVideoEditSuccessBinding extends ViewDataBinding {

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

  @NonNull
  public final SeekBar mSeekBar;

  /**
   * This preview is widget.VideoPreviewView, not the ljkplayer variant used by the clip binding.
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
   * Parameters are in alphabetical field order. A subclass must match this order, because adjacent
   * parameters of the same type, such as the three TextViews, would accept a swap without any
   * error.
   */
  protected ActivityVidVideoEditSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveGallery, Button btnShare, ImageView imageMusic,
      ImageView imagePause, LinearLayout linearAd, SeekBar mSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textProgressTime, TextView textSize,
      TextView textTotalTime) {
    // The base state is set up first. Each field is then assigned exactly once.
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

  @NonNull
  public static ActivityVidVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root's layout_* attributes are not
    // applied against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVidVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vid_video_edit_success. The tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityVidVideoEditSuccessBinding>inflateInternal(inflater, R.layout.activity_vid_video_edit_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above, with a null parent and no attaching.
    return ViewDataBinding.<ActivityVidVideoEditSuccessBinding>inflateInternal(inflater, R.layout.activity_vid_video_edit_success, null, false, component);
  }

  public static ActivityVidVideoEditSuccessBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoEditSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class for the view. The result is cast to this
    // type.
    return (ActivityVidVideoEditSuccessBinding)bind(component, view, R.layout.activity_vid_video_edit_success);
  }
}
