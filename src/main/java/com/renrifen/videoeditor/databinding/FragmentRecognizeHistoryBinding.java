/*
 * Holds the views of the recognize-history screen (an empty-state layout, a RecyclerView and a
 * Space) as final fields, and the subclass constructor fills them once. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with the fragment_recognize_history layout id.
 * The overloads that take no component pass DataBindingUtil's default one. The bind overloads wrap
 * a view that is already inflated and cast the result to this type, so callers get the concrete
 * subclass without naming it.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.cydadex.libvid.view.EmptyLayout;

public abstract class FragmentRecognizeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout mEmptyLayout;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final Space mspace;

  /**
   * _localFieldCount sizes the base class's table of observable fields; the implementation passes
   * 0 because this layout observes nothing.
   */
  protected FragmentRecognizeHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayout mEmptyLayout, RecyclerView mListView, Space mspace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEmptyLayout = mEmptyLayout;
    this.mListView = mListView;
    this.mspace = mspace;
  }

  @NonNull
  public static FragmentRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both three-argument and four-argument callers reach
    // the same inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root still
    // supplies layout params for the tree.
    return ViewDataBinding.<FragmentRecognizeHistoryBinding>inflateInternal(inflater, R.layout.fragment_recognize_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent lays out the root, so the layout_ attributes
    // of the root element get no parent to apply them.
    return ViewDataBinding.<FragmentRecognizeHistoryBinding>inflateInternal(inflater, R.layout.fragment_recognize_history, null, false, component);
  }

  @NonNull
  public static FragmentRecognizeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecognizeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_recognize_history; binding a view from
    // another layout gives a different binding type.
    return (FragmentRecognizeHistoryBinding)bind(component, view, R.layout.fragment_recognize_history);
  }
}
