/*
 * Gives typed access to the five views of activity_list: the list layout root, a header container,
 * an EmptyLayout, a refresh container and the list view. No variables are declared, so the binding
 * just holds views for screen code to fill. Every inflate and bind overload resolves to
 * R.layout.activity_list through ViewDataBinding. ActivityListBindingImpl passes the mapped views
 * to the constructor.
 */
package com.cydadex.libvid.databinding;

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

import com.cydadex.libvid.R;
import com.cydadex.libvid.view.EmptyLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout linearEmptyList;

  @NonNull
  public final LinearLayout linearHeaderContent;

  @NonNull
  public final LinearLayout linearListLayout;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final RelativeLayout mRefreshLayout;

  /**
   * Each field is assigned once here and is final.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout linearEmptyList, LinearLayout linearHeaderContent,
      LinearLayout linearListLayout, ListView mListView, RelativeLayout mRefreshLayout) {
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
    // Uses the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root at once.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the XML root's layout_ attributes are ignored until the view is added.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_list view instead of inflating a new one.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
