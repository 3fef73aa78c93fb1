/*
 * Gives typed access to the tab strip, pager and two buttons of the activity_music_select_tab
 * layout, reached either by inflating that layout or by wrapping a view inflated from it.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * component-taking ones, and only those name the layout id. A subclass fills the four final fields
 * through the protected constructor.
 */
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

public abstract class ActivityMusicSelectTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVideoGet;

  @NonNull
  public final Button btnVideoRecord;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * btnVideoGet and btnVideoRecord share a type, so passing them in the wrong order would still
   * compile and swap the two fields.
   */
  protected ActivityMusicSelectTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVideoGet, Button btnVideoRecord, TabLayout mTabLayout,
      ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoGet = btnVideoGet;
    this.btnVideoRecord = btnVideoRecord;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and with attachToRoot false it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_music_select_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached.
    return ViewDataBinding.<ActivityMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_music_select_tab, null, false, component);
  }

  public static ActivityMusicSelectTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicSelectTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from activity_music_select_tab.
    return (ActivityMusicSelectTabBinding)bind(component, view, R.layout.activity_music_select_tab);
  }
}
