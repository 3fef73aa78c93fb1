package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralix.hd.editor.widget.KitVideoEffect;
import com.belralix.videoclipeditviewtest.R;

/**
 * Typed view reference for activity_video_effect, assigned once in the constructor.
 */
public abstract class ActivityVideoEffectBinding extends ViewDataBinding {
  @NonNull
  public final KitVideoEffect videoEffectLayout;

  protected ActivityVideoEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KitVideoEffect videoEffectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the view that mapBindings found for R.id.video_effect_layout.
    this.videoEffectLayout = videoEffectLayout;
  }

  @NonNull
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null.
    return ViewDataBinding.<ActivityVideoEffectBinding>inflateInternal(inflater, R.layout.activity_video_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityVideoEffectBinding>inflateInternal(inflater, R.layout.activity_video_effect, null, false, component);
  }

  public static ActivityVideoEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root with its "layout/activity_video_effect_0" tag intact.
    // Any other tag makes DataBinderMapperImpl throw.
    return (ActivityVideoEffectBinding)bind(component, view, R.layout.activity_video_effect);
  }
}
