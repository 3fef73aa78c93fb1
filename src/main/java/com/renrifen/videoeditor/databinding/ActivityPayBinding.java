package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;

/**
 * Binding for activity_pay. The fields are the six views in it that have ids.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  /**
   * mRecyclerView is the view's id in the layout, not a member prefix.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView textPaySuccess;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textVipPayIntroduction;

  @NonNull
  public final TextView textVipServiceArgeement;

  /**
   * The views come in field order, which is alphabetical. The subclass maps slots onto that order.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, RecyclerView mRecyclerView, TextView textPaySuccess, TextView textPrice,
      TextView textVipPayIntroduction, TextView textVipServiceArgeement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.mRecyclerView = mRecyclerView;
    this.textPaySuccess = textPaySuccess;
    this.textPrice = textPrice;
    this.textVipPayIntroduction = textVipPayIntroduction;
    this.textVipServiceArgeement = textVipServiceArgeement;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's params are not checked against a
    // container.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pay layout, or the cast fails.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
