package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed access to activity_vid_home_banner_item. imagePic is the only view it exposes.
 */
public abstract class ActivityVidHomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;

  /**
   * The ImageView comes from the subclass's view lookup and is stored unchanged.
   */
  protected ActivityVidHomeBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePic = imagePic;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityVidHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidHomeBannerItemBinding>inflateInternal(inflater, R.layout.activity_vid_home_banner_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied. Callers adding the view to a
   * list or pager must supply params.
   */
  @NonNull
  public static ActivityVidHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidHomeBannerItemBinding>inflateInternal(inflater, R.layout.activity_vid_home_banner_item, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vid_home_banner_item. The result is cast to this
   * type.
   */
  public static ActivityVidHomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidHomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidHomeBannerItemBinding)bind(component, view, R.layout.activity_vid_home_banner_item);
  }
}
