/*
 * Holds typed handles to the views of the activity_video_detail layout, along with the static
 * entry points that produce them. The inflate overloads inflate R.layout.activity_video_detail
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a root view that has already
 * been inflated. Each overload without a component argument forwards to its deprecated
 * counterpart, passing DataBindingUtil.getDefaultComponent(). The constructor only stores the
 * thirteen views a subclass hands it, so the public final fields cannot be reassigned afterwards.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConversion;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final RelativeLayout linearCompress;

  @NonNull
  public final LinearLayout linearSchoolName;

  @NonNull
  public final LinearLayout linearToConversion;

  @NonNull
  public final TextView textCompress;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final TextView textVideoName;

  @NonNull
  public final TextView textVideoSize;

  @NonNull
  public final TextView textVideoWidthOrHeight;

  @NonNull
  public final TextView textVidtoToFormat;

  /**
   * Parameters come in lexicographic order of the field names, not layout order. A subclass
   * casting from its bindings array must follow this same order, or views land in the wrong
   * fields. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConversion, ImageView imagePic, ImageView imagePlay,
      RelativeLayout linearCompress, LinearLayout linearSchoolName, LinearLayout linearToConversion,
      TextView textCompress, TextView textType, TextView textVideoDuration,
      TextView textVideoName, TextView textVideoSize, TextView textVideoWidthOrHeight,
      TextView textVidtoToFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConversion = btnConversion;
    this.imagePic = imagePic;
    this.imagePlay = imagePlay;
    this.linearCompress = linearCompress;
    this.linearSchoolName = linearSchoolName;
    this.linearToConversion = linearToConversion;
    this.textCompress = textCompress;
    this.textType = textType;
    this.textVideoDuration = textVideoDuration;
    this.textVideoName = textVideoName;
    this.textVideoSize = textVideoSize;
    this.textVideoWidthOrHeight = textVideoWidthOrHeight;
    this.textVidtoToFormat = textVidtoToFormat;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an activity_video_detail inflation.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
