/*
 * Typed binding for the action-bar layout. It exposes that layout's views as final fields and
 * holds two bindable variables: a Boolean that picks the dark title style, and a ViewModel. Every
 * static inflate and bind overload ends in the library's inflateInternal or bind, keyed on
 * R.layout.actionbar_layout, so the subclass registered for that layout builds the object. The
 * setters are abstract here: the subclass stores the value, marks it dirty and schedules a rebind.
 * The getters only read the protected fields.
 */
package com.cydadex.library.databinding;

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
import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Title bar container; the subclass sets its background colour from isBlackTitle.
   */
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

  /**
   * Its visibility follows the ViewModel's mBoolShowLayout in the subclass: VISIBLE when true,
   * INVISIBLE otherwise.
   */
  @NonNull
  public final LinearLayout linearViewGroup;

  /**
   * Root view of the layout, filled from binding slot 0.
   */
  @NonNull
  public final FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout;

  @NonNull
  public final TextView textTitle;

  /**
   * A null value is bound as false, which selects the light title colours.
   */
  @Bindable
  protected Boolean mIsBlackTitle;

  /**
   * The subclass registers it as observable slot 1, so a whole-object change notification from it
   * triggers a rebind.
   */
  @Bindable
  protected ViewModel mMViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register; for this layout it passes
   * 2.
   */
  protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent, RelativeLayout layoutTitleView, RelativeLayout linearActionBar,
      LinearLayout linearLeftLayout, LinearLayout linearRightLayout,
      LinearLayout linearTitleName, LinearLayout linearViewGroup,
      FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout, TextView textTitle) {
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

  public abstract void setIsBlackTitle(@Nullable Boolean isBlackTitle);

  @Nullable
  public Boolean getIsBlackTitle() {
    return mIsBlackTitle;
  }

  public abstract void setMViewModel(@Nullable ViewModel mViewModel);

  @Nullable
  public ViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, null, false, component);
  }

  @NonNull
  public static ActionbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated actionbar_layout; the result is cast to this type.
    return (ActionbarLayoutBinding)bind(component, view, R.layout.actionbar_layout);
  }
}
