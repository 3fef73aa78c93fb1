/*
 * Typed holder for the views of R.layout.activity_video_graffiti: an IMGView canvas, the
 * widget-package VideoPreviewView, the RelativeLayout previewLayout and a ViewSwitcher. The static
 * inflate and bind methods are the only way to get an instance; they pass the layout id to the
 * data binding library and return the concrete subclass. Callers then use the four final fields
 * directly.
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
import com.renrifen.videoeditor.graffiti.IMGView;
import com.renrifen.videoeditor.widget.VideoPreviewView;

public abstract class ActivityVideoGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final IMGView imageCanvas;

  /**
   * This is the widget-package VideoPreviewView, the same class the success binding uses and not
   * the ljkplayer one.
   */
  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  /**
   * A ViewSwitcher shows one of its two children at a time; nothing here changes which child is
   * shown.
   */
  @NonNull
  public final ViewSwitcher vsOp;

  /**
   * Parameters follow field order, and each must match the type of its view in the layout for the
   * subclass cast to succeed.
   */
  protected ActivityVideoGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IMGView imageCanvas, VideoPreviewView preview, RelativeLayout previewLayout,
      ViewSwitcher vsOp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCanvas = imageCanvas;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.vsOp = vsOp;
  }

  /**
   * The view is attached only when attachToRoot is true; otherwise a non-null root only provides
   * layout params.
   */
  @NonNull
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoGraffitiBinding>inflateInternal(inflater, R.layout.activity_video_graffiti, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added to one.
   */
  @NonNull
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoGraffitiBinding>inflateInternal(inflater, R.layout.activity_video_graffiti, null, false, component);
  }

  /**
   * For a view already inflated from activity_video_graffiti, using the default component.
   */
  public static ActivityVideoGraffitiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoGraffitiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoGraffitiBinding)bind(component, view, R.layout.activity_video_graffiti);
  }
}
