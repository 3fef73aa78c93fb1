/*
 * Exposes each id'd view of the activity_vid_video_edit_clip layout as a public final field, so
 * callers reach the crop view, preview, frame list and option rows directly. A concrete subclass
 * finds the views and passes them once through the protected constructor. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads
 * wrap a view tree that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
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

/**
 * Callers get an instance only through the static inflate or bind methods, which create the
 * concrete subclass for this layout id.
 */
public abstract class ActivityVidVideoEditClipBinding extends ViewDataBinding {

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

  /**
   * This preview is the widget.ljkplayer.VideoPreviewView type, which differs from the
   * widget.VideoPreviewView used by the success and graffiti bindings.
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
   * Parameters follow the fields' alphabetical order, not their position in the layout. A subclass
   * must pass views in exactly this order, because neighbouring parameters of the same type would
   * accept a swapped view without a compile error. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ActivityVidVideoEditClipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CropVideoView cropVideoView, TextView durationText, TextView endTimeText,
      CaiJianGaiBianYanseImageView imageCBi1, CaiJianGaiBianYanseImageView imageCBi169,
      CaiJianGaiBianYanseImageView imageCBi34, CaiJianGaiBianYanseImageView imageCBi916,
      CaiJianGaiBianYanseImageView imageCZiYou, LinearLayout linearCBi1, LinearLayout linearCBi169,
      LinearLayout linearCBi34, LinearLayout linearCBi916, LinearLayout linearCZiYou,
      LinearLayout linearSelectClip, LinearLayout linearSelectPosition, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView rotateBtn, TextView startTimeText,
      RelativeLayout timeRangeLayout, VideoFrameListView videoFramesView) {
    // The base constructor must run before any field is set. Each field is assigned once here and
    // never reassigned.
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

  @NonNull
  public static ActivityVidVideoEditClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_* attributes are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVidVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vid_video_edit_clip and returns the binding for
    // its root. When attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<ActivityVidVideoEditClipBinding>inflateInternal(inflater, R.layout.activity_vid_video_edit_clip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attaching.
    return ViewDataBinding.<ActivityVidVideoEditClipBinding>inflateInternal(inflater, R.layout.activity_vid_video_edit_clip, null, false, component);
  }

  public static ActivityVidVideoEditClipBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoEditClipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which concrete class to build for the view. The result is
    // cast to this abstract type.
    return (ActivityVidVideoEditClipBinding)bind(component, view, R.layout.activity_vid_video_edit_clip);
  }
}
