package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralix.hd.editor.widget.subtitle.stroketext.TextSubtitleTextView;
import com.belralix.videoclipeditviewtest.R;

/**
 * Typed view references for capture_template_item_layout. Here the root itself, linearItem, is
 * exposed as a field.
 */
public abstract class CaptureTemplateItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout captureTemplateItemRoot;

  @NonNull
  public final TextSubtitleTextView captureTemplateItemText;

  @NonNull
  public final LinearLayout linearItem;

  /**
   * The subclass passes the bindings array slots 1, 2 and 0 in this order. Reordering parameters
   * of different types would fail the casts at runtime.
   */
  protected CaptureTemplateItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout captureTemplateItemRoot,
      TextSubtitleTextView captureTemplateItemText, LinearLayout linearItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureTemplateItemRoot = captureTemplateItemRoot;
    this.captureTemplateItemText = captureTemplateItemText;
    this.linearItem = linearItem;
  }

  @NonNull
  public static CaptureTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null.
    return ViewDataBinding.<CaptureTemplateItemLayoutBinding>inflateInternal(inflater, R.layout.capture_template_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CaptureTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CaptureTemplateItemLayoutBinding>inflateInternal(inflater, R.layout.capture_template_item_layout, null, false, component);
  }

  public static CaptureTemplateItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureTemplateItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root with its "layout/capture_template_item_layout_0" tag
    // intact. Any other tag makes DataBinderMapperImpl throw.
    return (CaptureTemplateItemLayoutBinding)bind(component, view, R.layout.capture_template_item_layout);
  }
}
