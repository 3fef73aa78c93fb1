/*
 * Gives typed access to the three views of activity_grid: the grid body, the refresh container and
 * the grid view. The layout declares no variables, so the binding only holds views. Every inflate
 * and bind overload resolves to R.layout.activity_grid through ViewDataBinding, and
 * ActivityGridBindingImpl passes the mapped views to the constructor.
 */
package com.cydadex.libvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.R;

@SuppressWarnings("unchecked")
public abstract class ActivityGridBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearGridBody;

  @NonNull
  public final GridView mGridView;

  @NonNull
  public final RelativeLayout mRefreshLayout;

  /**
   * Receives views from the implementation's mapped bindings array; the fields are fixed
   * afterward.
   */
  protected ActivityGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearGridBody, GridView mGridView, RelativeLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearGridBody = linearGridBody;
    this.mGridView = mGridView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGridBinding>inflateInternal(inflater, R.layout.activity_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the XML root's layout_ attributes are ignored until the view is added.
    return ViewDataBinding.<ActivityGridBinding>inflateInternal(inflater, R.layout.activity_grid, null, false, component);
  }

  public static ActivityGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_grid view instead of inflating a new one.
    return (ActivityGridBinding)bind(component, view, R.layout.activity_grid);
  }
}
