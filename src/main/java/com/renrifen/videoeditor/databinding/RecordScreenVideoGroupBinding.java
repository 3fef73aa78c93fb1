package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Exposes the two text views of record_screen_video_group. Both fields are final, marked non-null
 * and set once in the constructor.
 */
public abstract class RecordScreenVideoGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textName;

  /**
   * Parameters come in field-name order, textFileSize before textName, which is not the slot order
   * the implementation reads them from.
   */
  protected RecordScreenVideoGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textFileSize, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFileSize = textFileSize;
    this.textName = textName;
  }

  @NonNull
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoGroupBinding>inflateInternal(inflater, R.layout.record_screen_video_group, root, attachToRoot, component);
  }

  @NonNull
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoGroupBinding>inflateInternal(inflater, R.layout.record_screen_video_group, null, false, component);
  }

  public static RecordScreenVideoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordScreenVideoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of record_screen_video_group for this cast to hold.
    return (RecordScreenVideoGroupBinding)bind(component, view, R.layout.record_screen_video_group);
  }
}
