/*
 * Typed holder for the views of R.layout.activity_video_format_conversion: an add button, a search
 * box with a search label, a RecyclerView and an EmptyLayout, plus the ConstraintLayout that holds
 * them. Instances come from the static inflate and bind methods, which hand the layout id to the
 * data binding library and return the concrete subclass, whose fields callers then read directly.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrifen.videoeditor.R;
import com.cydadex.libvid.view.ClearEditText;
import com.cydadex.libvid.view.EmptyLayout;

public abstract class ActivityVideoFormatConversionBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAdd;

  /**
   * Despite its name, this is the ConstraintLayout at the layout root: the subclass fills it from
   * slot 0, not from the id table.
   */
  @NonNull
  public final ConstraintLayout linearList;

  /**
   * The field names mEmptyLayout and mEmptyRecyclerView follow their layout ids.
   */
  @NonNull
  public final EmptyLayout mEmptyLayout;

  @NonNull
  public final RecyclerView mEmptyRecyclerView;

  @NonNull
  public final ClearEditText searchContent;

  @NonNull
  public final TextView textSearch;

  /**
   * Parameters come in field order; for example btnAdd is filled from slot 5 and searchContent
   * from slot 1.
   */
  protected ActivityVideoFormatConversionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAdd, ConstraintLayout linearList,
      EmptyLayout mEmptyLayout, RecyclerView mEmptyRecyclerView, ClearEditText searchContent,
      TextView textSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.linearList = linearList;
    this.mEmptyLayout = mEmptyLayout;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.searchContent = searchContent;
    this.textSearch = textSearch;
  }

  /**
   * The view is attached to root only when attachToRoot is true; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFormatConversionBinding>inflateInternal(inflater, R.layout.activity_video_format_conversion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied.
   */
  @NonNull
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFormatConversionBinding>inflateInternal(inflater, R.layout.activity_video_format_conversion, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_format_conversion, using the default
   * component.
   */
  public static ActivityVideoFormatConversionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFormatConversionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoFormatConversionBinding)bind(component, view, R.layout.activity_video_format_conversion);
  }
}
