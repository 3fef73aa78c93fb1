/*
 * Gives typed access to seven views of the activity_production_list layout, among them a
 * RecyclerView, a SwipeRefreshLayout and an EmptyLayout, reached by inflating that layout or by
 * wrapping a view inflated from it. Overloads without a component forward DataBindingUtil's
 * default component to the component-taking ones, which alone name the layout id. A subclass that
 * has located each view sets the final fields once through the protected constructor.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrifen.videoeditor.R;
import com.cydadex.library.view.EmptyLayout;

public abstract class ActivityProductionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContentMore;

  @NonNull
  public final LinearLayout linearHeaderContent;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final EmptyLayout mEmptyLayout;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final RelativeLayout mRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Three LinearLayouts arrive side by side, so a subclass that passes them out of order still
   * compiles but binds the wrong view to each field.
   */
  protected ActivityProductionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearContentMore, LinearLayout linearHeaderContent,
      LinearLayout linearList, EmptyLayout mEmptyLayout, RecyclerView mListView,
      RelativeLayout mRefreshLayout, SwipeRefreshLayout mSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContentMore = linearContentMore;
    this.linearHeaderContent = linearHeaderContent;
    this.linearList = linearList;
    this.mEmptyLayout = mEmptyLayout;
    this.mListView = mListView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @NonNull
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot false uses it only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_production_list and returns its binding typed as this class.
    return ViewDataBinding.<ActivityProductionListBinding>inflateInternal(inflater, R.layout.activity_production_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached.
    return ViewDataBinding.<ActivityProductionListBinding>inflateInternal(inflater, R.layout.activity_production_list, null, false, component);
  }

  public static ActivityProductionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_production_list.
    return (ActivityProductionListBinding)bind(component, view, R.layout.activity_production_list);
  }
}
