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

import com.cydadex.libvid.view.EmptyLayout;
import com.renrifen.videoeditor.R;

/**
 * Holds typed references to the views of activity_vid_production_list. Every field is assigned
 * once in the constructor and never changes afterwards.
 */
public abstract class ActivityVidProductionListBinding extends ViewDataBinding {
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
   * Views are stored in parameter order, so a subclass must pass them in exactly this order.
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityVidProductionListBinding(Object _bindingComponent, View _root,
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
  public static ActivityVidProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so any binding adapters come from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated view. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityVidProductionListBinding>inflateInternal(inflater, R.layout.activity_vid_production_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVidProductionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityVidProductionListBinding>inflateInternal(inflater, R.layout.activity_vid_production_list, null, false, component);
  }

  public static ActivityVidProductionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidProductionListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the cast to this class will not hold.
    return (ActivityVidProductionListBinding)bind(component, view, R.layout.activity_vid_production_list);
  }
}
