package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;

/**
 * Binding for R.layout.activity_short_image_parse. It exposes the save button and the list.
 */
public abstract class ActivityShortImageParseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView mListView;

  /**
   * btnSave comes before mListView by name, so the subclass must pass them in that order.
   */
  protected ActivityShortImageParseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, RecyclerView mListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.mListView = mListView;
  }

  @NonNull
  public static ActivityShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShortImageParseBinding>inflateInternal(inflater, R.layout.activity_short_image_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShortImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets its layout params only when it is later attached.
    return ViewDataBinding.<ActivityShortImageParseBinding>inflateInternal(inflater, R.layout.activity_short_image_parse, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static ActivityShortImageParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortImageParseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShortImageParseBinding)bind(component, view, R.layout.activity_short_image_parse);
  }
}
