/*
 * Holds the views of the online-music screen as final public fields: a SmartRefreshLayout with its
 * ClassicsFooter, a RecyclerView list, an EmptyLayout for the empty state, and two LinearLayout
 * containers for the header and the list. A subclass supplies the views once through the protected
 * constructor, in a parameter order that follows the field names alphabetically. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with fragment_vid_online_music, and
 * those without a component use DataBindingUtil's default. The bind overloads wrap an already
 * inflated tree.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.cydadex.libvid.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class FragmentVidOnlineMusicBinding extends ViewDataBinding {
  /**
   * The footer and the refresh layout come from the SmartRefreshLayout library, which must be
   * present for the layout to inflate.
   */
  @NonNull
  public final ClassicsFooter footer;

  /**
   * Despite the linear prefix, this field is typed EmptyLayout, so any subclass must pass that
   * class for this slot.
   */
  @NonNull
  public final EmptyLayout linearEmptyList;

  @NonNull
  public final LinearLayout linearHeaderContent;

  @NonNull
  public final LinearLayout linearListLayout;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * The two LinearLayout parameters share a type, so swapping linearHeaderContent and
   * linearListLayout in a caller compiles but puts each view in the other's field.
   */
  protected FragmentVidOnlineMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter footer, EmptyLayout linearEmptyList,
      LinearLayout linearHeaderContent, LinearLayout linearListLayout, RecyclerView mListView,
      SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.linearEmptyList = linearEmptyList;
    this.linearHeaderContent = linearHeaderContent;
    this.linearListLayout = linearListLayout;
    this.mListView = mListView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static FragmentVidOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the layout id appears only in the overloads that
    // call inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVidOnlineMusicBinding>inflateInternal(inflater, R.layout.fragment_vid_online_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVidOnlineMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to its
    // container.
    return ViewDataBinding.<FragmentVidOnlineMusicBinding>inflateInternal(inflater, R.layout.fragment_vid_online_music, null, false, component);
  }

  @NonNull
  public static FragmentVidOnlineMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVidOnlineMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose tree was inflated from fragment_vid_online_music.
    return (FragmentVidOnlineMusicBinding)bind(component, view, R.layout.fragment_vid_online_music);
  }
}
