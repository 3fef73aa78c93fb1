package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralix.hd.editor.widget.KitVideoEdit;
import com.belralix.videoclipeditviewtest.R;

/**
 * Typed view references for activity_video_editer. Each field is assigned once in the constructor
 * and never reassigned.
 */
public abstract class ActivityVideoEditerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvPaster;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final KitVideoEdit videoEdit;

  /**
   * The subclass passes views from its bindings array in this parameter order. Swapping two
   * TextView arguments would still compile but would bind the wrong views.
   */
  protected ActivityVideoEditerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBgm, TextView tvFilter, TextView tvMotion, TextView tvPaster, TextView tvSpeed,
      TextView tvSubtitle, TextView tvText, KitVideoEdit videoEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBgm = tvBgm;
    this.tvFilter = tvFilter;
    this.tvMotion = tvMotion;
    this.tvPaster = tvPaster;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.videoEdit = videoEdit;
  }

  @NonNull
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null.
    return ViewDataBinding.<ActivityVideoEditerBinding>inflateInternal(inflater, R.layout.activity_video_editer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityVideoEditerBinding>inflateInternal(inflater, R.layout.activity_video_editer, null, false, component);
  }

  public static ActivityVideoEditerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root with its "layout/activity_video_editer_0" tag intact.
    // Any other tag makes DataBinderMapperImpl throw.
    return (ActivityVideoEditerBinding)bind(component, view, R.layout.activity_video_editer);
  }
}
