package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * The layout exposes no views by id. Only the root is reachable, through getRoot().
 */
public abstract class ActivityVidListAddSubtitleBinding extends ViewDataBinding {
  /**
   * No view fields exist, so only the component, root and observed-field count are passed up.
   */
  protected ActivityVidListAddSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityVidListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidListAddSubtitleBinding>inflateInternal(inflater, R.layout.activity_vid_list_add_subtitle, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, so the caller sets layout
   * params.
   */
  @NonNull
  public static ActivityVidListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidListAddSubtitleBinding>inflateInternal(inflater, R.layout.activity_vid_list_add_subtitle, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vid_list_add_subtitle. The result is cast to
   * this type.
   */
  public static ActivityVidListAddSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidListAddSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidListAddSubtitleBinding)bind(component, view, R.layout.activity_vid_list_add_subtitle);
  }
}
