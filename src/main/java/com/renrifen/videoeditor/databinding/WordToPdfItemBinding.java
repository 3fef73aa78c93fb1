package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Views of word_to_pdf_item: an image, the RelativeLayout container and text views for size, title
 * and type. The fields are final and marked non-null.
 */
public abstract class WordToPdfItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  /**
   * Parameters come in field-name order (img, layoutItem, textSize, textTitle, textType). The
   * three TextViews share a type, so a swapped argument still compiles.
   */
  protected WordToPdfItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, RelativeLayout layoutItem, TextView textSize, TextView textTitle, TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.layoutItem = layoutItem;
    this.textSize = textSize;
    this.textTitle = textTitle;
    this.textType = textType;
  }

  @NonNull
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the view layout parameters without adding it to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WordToPdfItemBinding>inflateInternal(inflater, R.layout.word_to_pdf_item, root, attachToRoot, component);
  }

  @NonNull
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is unattached and gets no container layout parameters.
    return ViewDataBinding.<WordToPdfItemBinding>inflateInternal(inflater, R.layout.word_to_pdf_item, null, false, component);
  }

  public static WordToPdfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordToPdfItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of word_to_pdf_item for this cast to hold.
    return (WordToPdfItemBinding)bind(component, view, R.layout.word_to_pdf_item);
  }
}
