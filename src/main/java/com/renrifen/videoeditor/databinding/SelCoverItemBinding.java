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
 * Exposes only selCoverIv from sel_cover_item. The root FrameLayout is held by the implementation
 * and not made public.
 */
public abstract class SelCoverItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selCoverIv;

  protected SelCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selCoverIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selCoverIv = selCoverIv;
  }

  @NonNull
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate form passes sel_cover_item, so the result always holds that layout's views.
    return ViewDataBinding.<SelCoverItemBinding>inflateInternal(inflater, R.layout.sel_cover_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelCoverItemBinding>inflateInternal(inflater, R.layout.sel_cover_item, null, false, component);
  }

  public static SelCoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelCoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sel_cover_item; the cast depends on that.
    return (SelCoverItemBinding)bind(component, view, R.layout.sel_cover_item);
  }
}
