package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed handles for record_screen_video_child: three images, one RelativeLayout and three text
 * views.
 */
public abstract class RecordScreenVideoChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textName;

  /**
   * Views are passed by position in field-name order. Three ImageViews and three TextViews share
   * types, so a swapped argument compiles but wires the wrong view.
   */
  protected RecordScreenVideoChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageMore, ImageView imagePic, ImageView imageShare,
      RelativeLayout layoutItem, TextView textDuration, TextView textFileSize, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.imagePic = imagePic;
    this.imageShare = imageShare;
    this.layoutItem = layoutItem;
    this.textDuration = textDuration;
    this.textFileSize = textFileSize;
    this.textName = textName;
  }

  @NonNull
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoChildBinding>inflateInternal(inflater, R.layout.record_screen_video_child, root, attachToRoot, component);
  }

  @NonNull
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached and the caller must
    // attach it.
    return ViewDataBinding.<RecordScreenVideoChildBinding>inflateInternal(inflater, R.layout.record_screen_video_child, null, false, component);
  }

  public static RecordScreenVideoChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordScreenVideoChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of record_screen_video_child, or the cast to this type does not
    // hold.
    return (RecordScreenVideoChildBinding)bind(component, view, R.layout.record_screen_video_child);
  }
}
