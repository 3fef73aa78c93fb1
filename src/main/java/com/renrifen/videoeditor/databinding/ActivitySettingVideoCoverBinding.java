package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.widget.ThumbnailSelTimeView;
import com.renrifen.videoeditor.widget.VideoPreviewView;

import com.renrifen.videoeditor.R;

/**
 * Binding for R.layout.activity_setting_video_cover. Its seven fields are the views with ids in
 * that layout, all non-null.
 */
public abstract class ActivitySettingVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGallery;

  @NonNull
  public final RecyclerView cutRecyclerView;

  /**
   * This is the VideoPreviewView from com.renrifen.videoeditor.widget, not the ljkplayer class of
   * the same name. A reference typed as one cannot hold the other.
   */
  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView selCoverTv;

  @NonNull
  public final ThumbnailSelTimeView thumbSelTimeView;

  /**
   * Views are passed in field-name order, not layout order. Swapping two arguments of the same
   * type would still compile and bind the wrong view.
   */
  protected ActivitySettingVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGallery, RecyclerView cutRecyclerView, VideoPreviewView preview, ImageView previewImage, RelativeLayout previewLayout, TextView selCoverTv, ThumbnailSelTimeView thumbSelTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGallery = btnGallery;
    this.cutRecyclerView = cutRecyclerView;
    this.preview = preview;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.selCoverTv = selCoverTv;
    this.thumbSelTimeView = thumbSelTimeView;
  }

  @NonNull
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the default component. Prefer it, or the single-argument form, over the
    // deprecated overloads taking a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingVideoCoverBinding>inflateInternal(inflater, R.layout.activity_setting_video_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, which the caller must set as content or add to a parent.
    return ViewDataBinding.<ActivitySettingVideoCoverBinding>inflateInternal(inflater, R.layout.activity_setting_video_cover, null, false, component);
  }

  public static ActivitySettingVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout.
    return (ActivitySettingVideoCoverBinding)bind(component, view, R.layout.activity_setting_video_cover);
  }
}
