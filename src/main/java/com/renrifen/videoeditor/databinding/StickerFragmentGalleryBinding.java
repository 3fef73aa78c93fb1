package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Exposes the gridView of sticker_fragment_gallery. The field is final and set once in the
 * constructor.
 */
public abstract class StickerFragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  protected StickerFragmentGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  @NonNull
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent still gives the view the parent's layout parameters without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerFragmentGalleryBinding>inflateInternal(inflater, R.layout.sticker_fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters are applied and the view stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StickerFragmentGalleryBinding>inflateInternal(inflater, R.layout.sticker_fragment_gallery, null, false, component);
  }

  public static StickerFragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerFragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sticker_fragment_gallery for this cast to hold.
    return (StickerFragmentGalleryBinding)bind(component, view, R.layout.sticker_fragment_gallery);
  }
}
