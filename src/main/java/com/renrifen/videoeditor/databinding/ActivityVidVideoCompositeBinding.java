package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.view.EmptyLayout;
import com.cydadex.libvid.view.EmptyRecyclerView;
import com.renrifen.videoeditor.R;

/**
 * Typed references to the views of activity_vid_video_composite: three buttons, the empty-state
 * layout and the list.
 */
public abstract class ActivityVidVideoCompositeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnComposite;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final EmptyLayout mEmptyLayout;

  @NonNull
  public final EmptyRecyclerView mEmptyRecyclerView;

  /**
   * The order btnAdd, btnComposite, btnPreview, mEmptyLayout, mEmptyRecyclerView must match what
   * subclasses pass. The three Buttons would swap silently if it did not.
   */
  protected ActivityVidVideoCompositeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, Button btnComposite, Button btnPreview,
      EmptyLayout mEmptyLayout, EmptyRecyclerView mEmptyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnComposite = btnComposite;
    this.btnPreview = btnPreview;
    this.mEmptyLayout = mEmptyLayout;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
  }

  @NonNull
  public static ActivityVidVideoCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. root also supplies layout
    // params.
    return ViewDataBinding.<ActivityVidVideoCompositeBinding>inflateInternal(inflater, R.layout.activity_vid_video_composite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidVideoCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout params are dropped.
    return ViewDataBinding.<ActivityVidVideoCompositeBinding>inflateInternal(inflater, R.layout.activity_vid_video_composite, null, false, component);
  }

  public static ActivityVidVideoCompositeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoCompositeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the cast fails.
    return (ActivityVidVideoCompositeBinding)bind(component, view, R.layout.activity_vid_video_composite);
  }
}
