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

import com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView;
import com.renrifen.videoeditor.widget.CropVideoView;
import com.renrifen.videoeditor.widget.VideoFrameListView;
import com.renrifen.videoeditor.widget.ljkplayer.VideoPreviewView;
import com.renrifen.videoeditor.R;

/**
 * Holds the 22 views of activity_vid_video_edit with an id, all final and non-null. preview here
 * is the VideoPreviewView from the ljkplayer package, not the widget package type used by the
 * other preview layouts.
 */
public abstract class ActivityVidVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final CropVideoView cropVideoView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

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

  @NonNull
  public final LinearLayout linearSelectClip;

  @NonNull
  public final LinearLayout linearSelectPosition;

  @NonNull
  public final LinearLayout linearXuanZhuan;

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
   * The parameters are in alphabetical order of field name, and callers must pass views in that
   * order. Many share a type (five CaiJianGaiBianYanseImageViews, eight LinearLayouts, four
   * TextViews, two RelativeLayouts), so a swapped argument would not fail a cast and would quietly
   * wire the wrong view.
   */
  protected ActivityVidVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropVideoView cropVideoView, TextView durationText, TextView endTimeText,
      CaiJianGaiBianYanseImageView imageCBi1, CaiJianGaiBianYanseImageView imageCBi169,
      CaiJianGaiBianYanseImageView imageCBi34, CaiJianGaiBianYanseImageView imageCBi916,
      CaiJianGaiBianYanseImageView imageCZiYou, LinearLayout linearCBi1, LinearLayout linearCBi169,
      LinearLayout linearCBi34, LinearLayout linearCBi916, LinearLayout linearCZiYou,
      LinearLayout linearSelectClip, LinearLayout linearSelectPosition,
      LinearLayout linearXuanZhuan, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView rotateBtn, TextView startTimeText, RelativeLayout timeRangeLayout,
      VideoFrameListView videoFramesView) {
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
    this.linearXuanZhuan = linearXuanZhuan;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.rotateBtn = rotateBtn;
    this.startTimeText = startTimeText;
    this.timeRangeLayout = timeRangeLayout;
    this.videoFramesView = videoFramesView;
  }

  /**
   * Inflates with the default component. When attachToRoot is true and root is not null, the edit
   * layout is added to root.
   */
  @NonNull
  public static ActivityVidVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped. The layout resource decides the returned binding
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityVidVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoEditBinding>inflateInternal(inflater, R.layout.activity_vid_video_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container's layout parameters apply and nothing is attached.
   */
  @NonNull
  public static ActivityVidVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less inflate, but with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static ActivityVidVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoEditBinding>inflateInternal(inflater, R.layout.activity_vid_video_edit, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_vid_video_edit layout.
   */
  public static ActivityVidVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component to the base bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityVidVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidVideoEditBinding)bind(component, view, R.layout.activity_vid_video_edit);
  }
}
