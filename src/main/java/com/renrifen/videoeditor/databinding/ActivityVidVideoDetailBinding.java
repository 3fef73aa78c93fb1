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

/**
 * Holds the views of activity_vid_video_detail that have an id. Every field is final and is set
 * once in the constructor.
 */
public abstract class ActivityVidVideoDetailBinding extends ViewDataBinding {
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
   * The views must arrive in exactly this parameter order. Several share a type (seven TextViews,
   * two LinearLayouts), so a swapped argument would not fail a cast.
   */
  protected ActivityVidVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConversion, ImageView imagePic, ImageView imagePlay,
      RelativeLayout linearCompress, LinearLayout linearSchoolName, LinearLayout linearToConversion,
      TextView textCompress, TextView textType, TextView textVideoDuration, TextView textVideoName,
      TextView textVideoSize, TextView textVideoWidthOrHeight, TextView textVidtoToFormat) {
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

  /**
   * Uses the default component. When attachToRoot is true and root is not null, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityVidVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped. The layout resource decides which binding class is
    // returned.
    return ViewDataBinding.<ActivityVidVideoDetailBinding>inflateInternal(inflater, R.layout.activity_vid_video_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container's layout parameters are
   * applied.
   */
  @NonNull
  public static ActivityVidVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidVideoDetailBinding>inflateInternal(inflater, R.layout.activity_vid_video_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_vid_video_detail layout. Uses the default
   * component.
   */
  public static ActivityVidVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidVideoDetailBinding)bind(component, view, R.layout.activity_vid_video_detail);
  }
}
