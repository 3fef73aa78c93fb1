package com.cydadex.libvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.R;

/**
 * Binding for R.layout.activity_recycler_list. The layout binds no id'd views and no variables, so
 * only the root is held.
 */
public abstract class ActivityRecyclerListBinding extends ViewDataBinding {
  protected ActivityRecyclerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecyclerListBinding>inflateInternal(inflater, R.layout.activity_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places getRoot().
    return ViewDataBinding.<ActivityRecyclerListBinding>inflateInternal(inflater, R.layout.activity_recycler_list, null, false, component);
  }

  public static ActivityRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_recycler_list.
    return (ActivityRecyclerListBinding)bind(component, view, R.layout.activity_recycler_list);
  }
}
