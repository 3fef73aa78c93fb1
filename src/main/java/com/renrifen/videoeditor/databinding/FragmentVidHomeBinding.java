/*
 * Holds fourteen views of the home screen as final public fields: title-bar images and layout, a
 * BGABanner, the menu container with eight FrameLayout menu entries, and an ad LinearLayout. The
 * subclass constructor supplies the views once in the parameter order declared here, which follows
 * the field names in alphabetical order. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with fragment_vid_home, and the ones without a component use
 * DataBindingUtil's default. The bind overloads attach to a tree that was inflated some other way.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renrifen.videoeditor.R;

public abstract class FragmentVidHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearMenuList;

  /**
   * The banner is typed as BGABanner, so this layout needs that library's widget class on the
   * classpath at inflate time.
   */
  @NonNull
  public final BGABanner mBanner;

  /**
   * The eight menu fields share the type FrameLayout, so only their position in the constructor
   * call tells them apart.
   */
  @NonNull
  public final FrameLayout menuDuanShiPingQuSuiYing;

  @NonNull
  public final FrameLayout menuGaiShengJiShu;

  @NonNull
  public final FrameLayout menuJianJi;

  @NonNull
  public final FrameLayout menuQuShiYing;

  @NonNull
  public final FrameLayout menuShiPingHeCheng;

  @NonNull
  public final FrameLayout menuTianJiaSuiYing;

  @NonNull
  public final FrameLayout menuWenAnTiQu;

  @NonNull
  public final FrameLayout menuWenJianKuanLie;

  /**
   * Parameters follow field names alphabetically, not the layout's view order. The eight
   * FrameLayout parameters all share one type, so if two of them are swapped in the caller the
   * code still compiles, but each field then holds the other menu's view; for example, passing the
   * slot meant for menuWenAnTiQu as menuJianJi would wire taps to the wrong entry.
   */
  protected FragmentVidHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSetting, ImageView imageVip, RelativeLayout layoutTitleBar, LinearLayout linearAd,
      LinearLayout linearMenuList, BGABanner mBanner, FrameLayout menuDuanShiPingQuSuiYing,
      FrameLayout menuGaiShengJiShu, FrameLayout menuJianJi, FrameLayout menuQuShiYing,
      FrameLayout menuShiPingHeCheng, FrameLayout menuTianJiaSuiYing, FrameLayout menuWenAnTiQu,
      FrameLayout menuWenJianKuanLie) {
    // The base constructor must run first; it records the root and the number of observable fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSetting = imageSetting;
    this.imageVip = imageVip;
    this.layoutTitleBar = layoutTitleBar;
    this.linearAd = linearAd;
    this.linearMenuList = linearMenuList;
    this.mBanner = mBanner;
    this.menuDuanShiPingQuSuiYing = menuDuanShiPingQuSuiYing;
    this.menuGaiShengJiShu = menuGaiShengJiShu;
    this.menuJianJi = menuJianJi;
    this.menuQuShiYing = menuQuShiYing;
    this.menuShiPingHeCheng = menuShiPingHeCheng;
    this.menuTianJiaSuiYing = menuTianJiaSuiYing;
    this.menuWenAnTiQu = menuWenAnTiQu;
    this.menuWenJianKuanLie = menuWenJianKuanLie;
  }

  @NonNull
  public static FragmentVidHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, keeping one place that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding subclass picked for fragment_vid_home; the generic type parameter only
    // fixes the static return type.
    return ViewDataBinding.<FragmentVidHomeBinding>inflateInternal(inflater, R.layout.fragment_vid_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVidHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVidHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller is responsible for adding the
    // returned root view to a container.
    return ViewDataBinding.<FragmentVidHomeBinding>inflateInternal(inflater, R.layout.fragment_vid_home, null, false, component);
  }

  @NonNull
  public static FragmentVidHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVidHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from fragment_vid_home.
    return (FragmentVidHomeBinding)bind(component, view, R.layout.fragment_vid_home);
  }
}
