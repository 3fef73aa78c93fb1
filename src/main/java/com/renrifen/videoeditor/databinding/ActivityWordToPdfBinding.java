package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.libvid.view.ClearEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.renrifen.videoeditor.R;

/**
 * Typed view handles for activity_word_to_pdf. All three fields are final, annotated non-null, and
 * assigned once in the constructor.
 */
public abstract class ActivityWordToPdfBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final RecyclerView mEmptyRecyclerView;

  @NonNull
  public final ClearEditText searchContent;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The implementation
   * passes 0.
   */
  protected ActivityWordToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton btnAdd, RecyclerView mEmptyRecyclerView, ClearEditText searchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.searchContent = searchContent;
  }

  @NonNull
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordToPdfBinding>inflateInternal(inflater, R.layout.activity_word_to_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and attachToRoot is false, so parent layout params
    // are not applied and the caller must attach the root.
    return ViewDataBinding.<ActivityWordToPdfBinding>inflateInternal(inflater, R.layout.activity_word_to_pdf, null, false, component);
  }

  public static ActivityWordToPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordToPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_word_to_pdf, or the cast to this type does not hold.
    return (ActivityWordToPdfBinding)bind(component, view, R.layout.activity_word_to_pdf);
  }
}
