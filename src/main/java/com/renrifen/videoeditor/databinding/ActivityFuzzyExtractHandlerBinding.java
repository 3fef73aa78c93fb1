/*
 * Binding class for the activity_fuzzy_extract_handler layout. It holds a typed, non-null
 * reference to each view with an ID, and textVideoText is typed as FuzzyTextView rather than a
 * plain TextView. Static factories either inflate the layout or attach to an already inflated
 * root. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one. Those overloads call ViewDataBinding.inflateInternal or bind
 * with this layout's resource ID. A concrete subclass passes the views to the protected
 * constructor.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.view.FuzzyTextView;

public abstract class ActivityFuzzyExtractHandlerBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout btnCopyContent;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imagePlayVideo;

  @NonNull
  public final RCRelativeLayout layoutEditExtractContent;

  @NonNull
  public final RCRelativeLayout layoutEditExtractText;

  @NonNull
  public final RCRelativeLayout layoutSaveVideo;

  @NonNull
  public final TextView textCopyTitle;

  @NonNull
  public final TextView textSaveVideo;

  /**
   * Typed as FuzzyTextView, so callers can use that view's own methods without casting.
   */
  @NonNull
  public final FuzzyTextView textVideoText;

  @NonNull
  public final TextView textVideoTitle;

  /**
   * Views are passed in the order of the fields. _localFieldCount is the number of observed fields
   * the base class tracks.
   */
  protected ActivityFuzzyExtractHandlerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RCRelativeLayout btnCopyContent, ImageView imageCover,
      FrameLayout imageLayout, ImageView imagePlayVideo, RCRelativeLayout layoutEditExtractContent,
      RCRelativeLayout layoutEditExtractText, RCRelativeLayout layoutSaveVideo,
      TextView textCopyTitle, TextView textSaveVideo, FuzzyTextView textVideoText,
      TextView textVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyContent = btnCopyContent;
    this.imageCover = imageCover;
    this.imageLayout = imageLayout;
    this.imagePlayVideo = imagePlayVideo;
    this.layoutEditExtractContent = layoutEditExtractContent;
    this.layoutEditExtractText = layoutEditExtractText;
    this.layoutSaveVideo = layoutSaveVideo;
    this.textCopyTitle = textCopyTitle;
    this.textSaveVideo = textSaveVideo;
    this.textVideoText = textVideoText;
    this.textVideoTitle = textVideoTitle;
  }

  @NonNull
  public static ActivityFuzzyExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuzzyExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFuzzyExtractHandlerBinding>inflateInternal(inflater, R.layout.activity_fuzzy_extract_handler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFuzzyExtractHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuzzyExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the layout root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityFuzzyExtractHandlerBinding>inflateInternal(inflater, R.layout.activity_fuzzy_extract_handler, null, false, bindingComponent);
  }

  public static ActivityFuzzyExtractHandlerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuzzyExtractHandlerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of an inflated activity_fuzzy_extract_handler layout,
    // since the result is cast to this binding type.
    return (ActivityFuzzyExtractHandlerBinding)bind(bindingComponent, view, R.layout.activity_fuzzy_extract_handler);
  }
}
