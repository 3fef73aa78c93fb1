package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView;
import com.renrifen.videoeditor.widget.CropVideoView;
import com.renrifen.videoeditor.widget.VideoFrameListView;
import com.renrifen.videoeditor.widget.ljkplayer.VideoPreviewView;

public abstract class ActivityVideoEditClipBinding extends ViewDataBinding {
  @NonNull
  public final CropVideoView cropVideoView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  /**
   * The five imageC* fields pair by suffix with the five linearC* fields below, but that pairing
   * comes only from names and ids; no code here links a LinearLayout to its image.
   */
  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi1;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi169;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi34;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi916;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCZiYou;

  @NonNull
  public final LinearLayout linearCBi1;

  @NonNull
  public final LinearLayout linearCBi169;

  @NonNull
  public final LinearLayout linearCBi34;

  @NonNull
  public final LinearLayout linearCBi916;

  @NonNull
  public final LinearLayout linearCZiYou;

  /**
   * linearSelectClip and linearSelectPosition take slots 4 and 16 in the subclass, so each one
   * comes before the views that are mapped after it in the layout walk.
   */
  @NonNull
  public final LinearLayout linearSelectClip;

  @NonNull
  public final LinearLayout linearSelectPosition;

  /**
   * This is the VideoPreviewView from the widget.ljkplayer package, not the widget-package class
   * used by the success and graffiti bindings, so code that calls methods on it must target this
   * class.
   */
  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView rotateBtn;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final RelativeLayout timeRangeLayout;

  @NonNull
  public final VideoFrameListView videoFramesView;

  /**
   * Parameters arrive in field-name order, not layout order. The subclass casts each one from its
   * mapped array slot, so if a view in the layout has a type other than the one declared here,
   * construction fails with a ClassCastException.
   */
  protected ActivityVideoEditClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropVideoView cropVideoView, TextView durationText, TextView endTimeText,
      CaiJianGaiBianYanseImageView imageCBi1, CaiJianGaiBianYanseImageView imageCBi169,
      CaiJianGaiBianYanseImageView imageCBi34, CaiJianGaiBianYanseImageView imageCBi916,
      CaiJianGaiBianYanseImageView imageCZiYou, LinearLayout linearCBi1,
      LinearLayout linearCBi169, LinearLayout linearCBi34, LinearLayout linearCBi916,
      LinearLayout linearCZiYou, LinearLayout linearSelectClip, LinearLayout linearSelectPosition,
      VideoPreviewView preview, RelativeLayout previewLayout, TextView rotateBtn,
      TextView startTimeText, RelativeLayout timeRangeLayout, VideoFrameListView videoFramesView) {
    // _localFieldCount is the number of observable fields the superclass tracks for change
    // callbacks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropVideoView = cropVideoView;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.imageCBi1 = imageCBi1;
    this.imageCBi169 = imageCBi169;
    this.imageCBi34 = imageCBi34;
    this.imageCBi916 = imageCBi916;
    this.imageCZiYou = imageCZiYou;
    this.linearCBi1 = linearCBi1;
    this.linearCBi169 = linearCBi169;
    this.linearCBi34 = linearCBi34;
    this.linearCBi916 = linearCBi916;
    this.linearCZiYou = linearCZiYou;
    this.linearSelectClip = linearSelectClip;
    this.linearSelectPosition = linearSelectPosition;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.rotateBtn = rotateBtn;
    this.startTimeText = startTimeText;
    this.timeRangeLayout = timeRangeLayout;
    this.videoFramesView = videoFramesView;
  }

  /**
   * The view is attached to root only when attachToRoot is true. Otherwise a non-null root only
   * supplies layout params, as with LayoutInflater.
   */
  @NonNull
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of the default and hands the layout id to
   * inflateInternal, which builds the binding for this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditClipBinding>inflateInternal(inflater, R.layout.activity_video_edit_clip, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no layout params from a container until a caller
   * adds it to one.
   */
  @NonNull
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditClipBinding>inflateInternal(inflater, R.layout.activity_video_edit_clip, null, false, component);
  }

  /**
   * For a view already inflated from activity_video_edit_clip. It uses the default component and
   * otherwise behaves like the overload below.
   */
  public static ActivityVideoEditClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding for the layout id passed here, which is why
    // that id must match this class.
    return (ActivityVideoEditClipBinding)bind(component, view, R.layout.activity_video_edit_clip);
  }
}
