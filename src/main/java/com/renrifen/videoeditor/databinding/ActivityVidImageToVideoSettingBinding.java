package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed access to activity_vid_image_to_video_setting: a close image, a layout, and a RadioGroup
 * with three RadioButtons.
 */
public abstract class ActivityVidImageToVideoSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnOne;

  @NonNull
  public final RadioButton btnThree;

  @NonNull
  public final RadioButton btnTwo;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout linearSelectAnim;

  @NonNull
  public final RadioGroup mRadioGroup;

  /**
   * Parameters run in field-name order, so btnThree comes before btnTwo. All three share the
   * RadioButton type, so a swapped argument still compiles and binds the wrong button.
   */
  protected ActivityVidImageToVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton btnOne, RadioButton btnThree, RadioButton btnTwo, ImageView imageClose, LinearLayout linearSelectAnim, RadioGroup mRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.imageClose = imageClose;
    this.linearSelectAnim = linearSelectAnim;
    this.mRadioGroup = mRadioGroup;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidImageToVideoSettingBinding>inflateInternal(inflater, R.layout.activity_vid_image_to_video_setting, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, so the caller sets layout
   * params.
   */
  @NonNull
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidImageToVideoSettingBinding>inflateInternal(inflater, R.layout.activity_vid_image_to_video_setting, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vid_image_to_video_setting. The result is cast
   * to this type.
   */
  public static ActivityVidImageToVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidImageToVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidImageToVideoSettingBinding)bind(component, view, R.layout.activity_vid_image_to_video_setting);
  }
}
