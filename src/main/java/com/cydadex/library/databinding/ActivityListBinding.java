/*
 * Typed holder for the list-screen layout. It exposes the empty-state view, header container, list
 * container, list view and refresh container as final fields, and has no bindable variables. Every
 * static inflate and bind overload ends in the library's inflateInternal or bind, keyed on
 * R.layout.activity_list; the shorter forms pass the default component from DataBindingUtil.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.view.EmptyLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
  /**
   * Empty-state view of the library's EmptyLayout type, taken from binding slot 2.
   */
  @NonNull
  public final EmptyLayout linearEmptyList;

  @NonNull
  public final LinearLayout linearHeaderContent;

  /**
   * Root of the layout, taken from slot 0.
   */
  @NonNull
  public final LinearLayout linearListLayout;

  @NonNull
  public final ListView mListView;

  /**
   * Declared as RelativeLayout, so the view with this id in activity_list must be one, or the cast
   * fails.
   */
  @NonNull
  public final RelativeLayout mRefreshLayout;

  /**
   * The subclass passes 0 local fields because this layout observes nothing.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout linearEmptyList, LinearLayout linearHeaderContent, LinearLayout linearListLayout,
      ListView mListView, RelativeLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEmptyList = linearEmptyList;
    this.linearHeaderContent = linearHeaderContent;
    this.linearListLayout = linearListLayout;
    this.mListView = mListView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_list.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
