package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

/**
 * Typed handles for item_pay_vip_treatment, holding one icon and one name text.
 */
public abstract class ItemPayVipTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTreatmentIcon;

  @NonNull
  public final TextView textVipTreatmentName;

  /**
   * Both fields are final, so the binding keeps the views it was built with for its whole life.
   */
  protected ItemPayVipTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTreatmentIcon, TextView textVipTreatmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTreatmentIcon = imageTreatmentIcon;
    this.textVipTreatmentName = textVipTreatmentName;
  }

  @NonNull
  public static ItemPayVipTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayVipTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayVipTreatmentBinding>inflateInternal(inflater, R.layout.item_pay_vip_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayVipTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayVipTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the row is inflated detached and parent
    // layout params are not resolved.
    return ViewDataBinding.<ItemPayVipTreatmentBinding>inflateInternal(inflater, R.layout.item_pay_vip_treatment, null, false, component);
  }

  public static ItemPayVipTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayVipTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_pay_vip_treatment.
    return (ItemPayVipTreatmentBinding)bind(component, view, R.layout.item_pay_vip_treatment);
  }
}
