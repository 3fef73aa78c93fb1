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

import com.welvemex.view.SegmentedControlView;
import com.renrifen.videoeditor.R;

/**
 * Binding for R.layout.activity_svip_pay. The fields are its six views with ids. The ScrollView
 * root has no field and is reached through getRoot().
 */
public abstract class ActivitySvipPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * SegmentedControlView comes from com.welvemex.view, not from this app's widget package.
   */
  @NonNull
  public final SegmentedControlView scv;

  @NonNull
  public final TextView textPaySuccess;

  @NonNull
  public final TextView textPrice;

  /**
   * The name matches the view id R.id.textVipServiceArgeement exactly as written, so both must
   * change together.
   */
  @NonNull
  public final TextView textVipServiceArgeement;

  /**
   * Views come in field-name order. textPaySuccess, textPrice and textVipServiceArgeement are all
   * TextViews, so swapping them would still compile.
   */
  protected ActivitySvipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, RecyclerView mRecyclerView, SegmentedControlView scv, TextView textPaySuccess,
      TextView textPrice, TextView textVipServiceArgeement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.mRecyclerView = mRecyclerView;
    this.scv = scv;
    this.textPaySuccess = textPaySuccess;
    this.textPrice = textPrice;
    this.textVipServiceArgeement = textVipServiceArgeement;
  }

  @NonNull
  public static ActivitySvipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the ScrollView is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySvipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySvipPayBinding>inflateInternal(inflater, R.layout.activity_svip_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySvipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySvipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the ScrollView gets no parent layout params until it is
    // attached.
    return ViewDataBinding.<ActivitySvipPayBinding>inflateInternal(inflater, R.layout.activity_svip_pay, null, false, component);
  }

  public static ActivitySvipPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySvipPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySvipPayBinding)bind(component, view, R.layout.activity_svip_pay);
  }
}
