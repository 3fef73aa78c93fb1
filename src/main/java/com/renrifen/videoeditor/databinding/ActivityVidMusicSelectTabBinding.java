package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrifen.videoeditor.R;

/**
 * Typed access to activity_vid_music_select_tab: two buttons, a TabLayout and a ViewPager.
 */
public abstract class ActivityVidMusicSelectTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVideoGet;

  @NonNull
  public final Button btnVideoRecord;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Parameters run in field-name order. btnVideoGet and btnVideoRecord share the Button type, so
   * swapping them compiles and binds the wrong button.
   */
  protected ActivityVidMusicSelectTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVideoGet, Button btnVideoRecord, TabLayout mTabLayout,
      ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoGet = btnVideoGet;
    this.btnVideoRecord = btnVideoRecord;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityVidMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVidMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_vid_music_select_tab, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, so the caller sets layout
   * params when adding the view.
   */
  @NonNull
  public static ActivityVidMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVidMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVidMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_vid_music_select_tab, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_vid_music_select_tab. The result is cast to this
   * type.
   */
  public static ActivityVidMusicSelectTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVidMusicSelectTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVidMusicSelectTabBinding)bind(component, view, R.layout.activity_vid_music_select_tab);
  }
}
