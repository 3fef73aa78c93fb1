package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed access to activity_vid_group_fragment. Its single FrameLayout is the layout root itself.
 */
public abstract class ActivityVidGroupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutFragmentGroup;

  /**
   * _localFieldCount is the number of observable fields watched. The subclass passes 0.
   */
  protected ActivityVidGroupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutFragmentGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFragmentGroup = layoutFragmentGroup;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityVidGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidGroupFragmentBinding>inflateInternal(inflater, R.layout.activity_vid_group_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, so the caller must set layout
   * params when adding the view.
   */
  @NonNull
  public static ActivityVidGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidGroupFragmentBinding>inflateInternal(inflater, R.layout.activity_vid_group_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vid_group_fragment. The result is cast to this
   * type.
   */
  public static ActivityVidGroupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidGroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidGroupFragmentBinding)bind(component, view, R.layout.activity_vid_group_fragment);
  }
}
