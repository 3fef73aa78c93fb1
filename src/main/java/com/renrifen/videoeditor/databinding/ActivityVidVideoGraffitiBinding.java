/*
 * Exposes the four id'd views of the activity_vid_video_graffiti layout as public final fields: a
 * VidIMGView canvas, a VideoPreviewView with its RelativeLayout container, and a ViewSwitcher. A
 * concrete subclass passes them once through the protected constructor. The inflate overloads end
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view tree that
 * is already inflated and use the default component when none is given.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.graffiti.VidIMGView;
import com.renrifen.videoeditor.widget.VideoPreviewView;

public abstract class ActivityVidVideoGraffitiBinding extends ViewDataBinding {

  @NonNull
  public final VidIMGView imageCanvas;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final ViewSwitcher vsOp;

  /**
   * Parameters are in alphabetical field order, and a subclass must pass views in that order.
   */
  protected ActivityVidVideoGraffitiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VidIMGView imageCanvas, VideoPreviewView preview,
      RelativeLayout previewLayout, ViewSwitcher vsOp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCanvas = imageCanvas;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.vsOp = vsOp;
  }

  @NonNull
  public static ActivityVidVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the result is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVidVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vid_video_graffiti. The tree is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityVidVideoGraffitiBinding>inflateInternal(inflater, R.layout.activity_vid_video_graffiti, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoGraffitiBinding>inflateInternal(inflater, R.layout.activity_vid_video_graffiti, null, false, component);
  }

  public static ActivityVidVideoGraffitiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoGraffitiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which concrete class to create for the view. The result is
    // cast to this type.
    return (ActivityVidVideoGraffitiBinding)bind(component, view, R.layout.activity_vid_video_graffiti);
  }
}
