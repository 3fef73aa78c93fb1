/*
 * Typed holder for the app-update layout. It exposes a text view, a control container, a progress
 * layout with the library's FlikerProgressBar, and a button row of two buttons and a line view as
 * final fields, and has no bindable variables. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind, keyed on R.layout.app_update_layout; the shorter forms pass
 * DataBindingUtil's default component. The root LinearLayout is not exposed here.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.view.FlikerProgressBar;

public abstract class AppUpdateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoUpdate;

  @NonNull
  public final Button btnUpdate;

  /**
   * Declared as a plain View, so any view type with this id fits.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final RelativeLayout linearControl;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Progress bar of the library's FlikerProgressBar type, taken from slot 4.
   */
  @NonNull
  public final FlikerProgressBar mFlikerProgressBar;

  @NonNull
  public final TextView textUpdateText;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected AppUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNoUpdate, Button btnUpdate, View line, LinearLayout linearButton,
      RelativeLayout linearControl, LinearLayout linearProgress,
      FlikerProgressBar mFlikerProgressBar, TextView textUpdateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoUpdate = btnNoUpdate;
    this.btnUpdate = btnUpdate;
    this.line = line;
    this.linearButton = linearButton;
    this.linearControl = linearControl;
    this.linearProgress = linearProgress;
    this.mFlikerProgressBar = mFlikerProgressBar;
    this.textUpdateText = textUpdateText;
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUpdateLayoutBinding>inflateInternal(inflater, R.layout.app_update_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the returned root to a container.
    return ViewDataBinding.<AppUpdateLayoutBinding>inflateInternal(inflater, R.layout.app_update_layout, null, false, component);
  }

  @NonNull
  public static AppUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated app_update_layout; the result is cast to this type.
    return (AppUpdateLayoutBinding)bind(component, view, R.layout.app_update_layout);
  }
}
