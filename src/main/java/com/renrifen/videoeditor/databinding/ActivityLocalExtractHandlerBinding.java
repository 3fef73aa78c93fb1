package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.renrifen.videoeditor.R;

/**
 * Binding for activity_local_extract_handler. It exposes the eight views in that layout that have
 * ids.
 */
public abstract class ActivityLocalExtractHandlerBinding extends ViewDataBinding {
  /**
   * btnCopyContent, layoutEditExtractText and layoutSaveVideo are RCRelativeLayout, not the
   * platform RelativeLayout.
   */
  @NonNull
  public final RCRelativeLayout btnCopyContent;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imagePlayVideo;

  @NonNull
  public final RCRelativeLayout layoutEditExtractText;

  @NonNull
  public final RCRelativeLayout layoutSaveVideo;

  @NonNull
  public final TextView textVideoName;

  @NonNull
  public final TextView textVideoText;

  /**
   * The views arrive in field order, which is alphabetical, not in slot order. The subclass does
   * the reordering.
   */
  protected ActivityLocalExtractHandlerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RCRelativeLayout btnCopyContent, ImageView imageCover,
      FrameLayout imageLayout, ImageView imagePlayVideo, RCRelativeLayout layoutEditExtractText,
      RCRelativeLayout layoutSaveVideo, TextView textVideoName, TextView textVideoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyContent = btnCopyContent;
    this.imageCover = imageCover;
    this.imageLayout = imageLayout;
    this.imagePlayVideo = imagePlayVideo;
    this.layoutEditExtractText = layoutEditExtractText;
    this.layoutSaveVideo = layoutSaveVideo;
    this.textVideoName = textVideoName;
    this.textVideoText = textVideoText;
  }

  @NonNull
  public static ActivityLocalExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityLocalExtractHandlerBinding>inflateInternal(inflater, R.layout.activity_local_extract_handler, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalExtractHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root's params are not checked
    // against a container.
    return ViewDataBinding.<ActivityLocalExtractHandlerBinding>inflateInternal(inflater, R.layout.activity_local_extract_handler, null, false, component);
  }

  public static ActivityLocalExtractHandlerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalExtractHandlerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_local_extract_handler layout, or the cast fails.
    return (ActivityLocalExtractHandlerBinding)bind(component, view, R.layout.activity_local_extract_handler);
  }
}
