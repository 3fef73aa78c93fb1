package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed entry point for activity_word_file_preview. It exposes no view fields; only the root is
 * reachable, through the base class.
 */
public abstract class ActivityWordFilePreviewBinding extends ViewDataBinding {
  protected ActivityWordFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordFilePreviewBinding>inflateInternal(inflater, R.layout.activity_word_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ActivityWordFilePreviewBinding>inflateInternal(inflater, R.layout.activity_word_file_preview, null, false, component);
  }

  public static ActivityWordFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_word_file_preview.
    return (ActivityWordFilePreviewBinding)bind(component, view, R.layout.activity_word_file_preview);
  }
}
