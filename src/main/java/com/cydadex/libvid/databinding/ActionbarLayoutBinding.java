/*
 * Gives typed access to the views of actionbar_layout and to its two bound variables, a
 * BaseViewModel and a black-title flag. Every inflate and bind factory goes through
 * ViewDataBinding with R.layout.actionbar_layout. ActionbarLayoutBindingImpl fills the view fields
 * in its constructor and implements the setters that schedule a rebind. The views are final once
 * the binding is built; only the two variables change afterward.
 */
package com.cydadex.libvid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout;
import com.cydadex.libvid.R;
import com.cydadex.libvid.viewmodel.BaseViewModel;

@SuppressWarnings("unchecked")
public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final RelativeLayout linearActionBar;

  @NonNull
  public final LinearLayout linearLeftLayout;

  @NonNull
  public final LinearLayout linearRightLayout;

  @NonNull
  public final LinearLayout linearTitleName;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout;

  @NonNull
  public final TextView textTitle;

  /**
   * Last value passed to setMViewModel; the layout reads its mBoolShowLayout to switch the content
   * group and the progress bar.
   */
  @Bindable
  protected BaseViewModel mMViewModel;

  /**
   * Last value passed to setIsBlackTitle; null is treated as false when binding, which gives the
   * light title colors.
   */
  @Bindable
  protected Boolean mIsBlackTitle;

  protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent, RelativeLayout layoutTitleView, RelativeLayout linearActionBar,
      LinearLayout linearLeftLayout, LinearLayout linearRightLayout, LinearLayout linearTitleName,
      LinearLayout linearViewGroup, FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutTitleView = layoutTitleView;
    this.linearActionBar = linearActionBar;
    this.linearLeftLayout = linearLeftLayout;
    this.linearRightLayout = linearRightLayout;
    this.linearTitleName = linearTitleName;
    this.linearViewGroup = linearViewGroup;
    this.mFitSystemWindowsLinearLayout = mFitSystemWindowsLinearLayout;
    this.textTitle = textTitle;
  }

  /**
   * Implementations store the model and request a rebind, so the views change on the next binding
   * pass rather than at once.
   */
  public abstract void setMViewModel(@Nullable BaseViewModel mViewModel);

  @Nullable
  public BaseViewModel getMViewModel() {
    return mMViewModel;
  }

  public abstract void setIsBlackTitle(@Nullable Boolean isBlackTitle);

  @Nullable
  public Boolean getIsBlackTitle() {
    return mIsBlackTitle;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes of the XML root are ignored until the
    // view is added somewhere.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, null, false, component);
  }

  public static ActionbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from actionbar_layout instead of inflating a new one.
    return (ActionbarLayoutBinding)bind(component, view, R.layout.actionbar_layout);
  }
}
