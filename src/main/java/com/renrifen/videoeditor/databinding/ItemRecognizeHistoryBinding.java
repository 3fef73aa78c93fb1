package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed handles for item_recognize_history. itemLayout is the row's root view itself, not a child
 * of it.
 */
public abstract class ItemRecognizeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textRecognizeType;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Views are passed by position in field-name order. Swapping two of the same type, such as
   * textTime and textTitle, still compiles but wires the wrong view.
   */
  protected ItemRecognizeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCover, ImageView imageMore, LinearLayout itemLayout, TextView textContent,
      TextView textRecognizeType, TextView textTime, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.imageMore = imageMore;
    this.itemLayout = itemLayout;
    this.textContent = textContent;
    this.textRecognizeType = textRecognizeType;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecognizeHistoryBinding>inflateInternal(inflater, R.layout.item_recognize_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and attachToRoot is false, so the caller must attach
    // the row.
    return ViewDataBinding.<ItemRecognizeHistoryBinding>inflateInternal(inflater, R.layout.item_recognize_history, null, false, component);
  }

  public static ItemRecognizeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecognizeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_recognize_history for the cast to hold.
    return (ItemRecognizeHistoryBinding)bind(component, view, R.layout.item_recognize_history);
  }
}
