package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrifen.videoeditor.R;

/**
 * Holds references to the ViewPager2 and TabLayout in activity_video_to_text_tab. Both fields are
 * final and set once.
 */
public abstract class ActivityVideoToTextTabBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameter order must match the casts in ActivityVideoToTextTabBindingImpl: pager first, then
   * tabs.
   */
  protected ActivityVideoToTextTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 mViewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityVideoToTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityVideoToTextTabBinding>inflateInternal(inflater, R.layout.activity_video_to_text_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToTextTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the returned root.
    return ViewDataBinding.<ActivityVideoToTextTabBinding>inflateInternal(inflater, R.layout.activity_video_to_text_tab, null, false, component);
  }

  public static ActivityVideoToTextTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToTextTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video_to_text_tab layout, or the cast
    // fails.
    return (ActivityVideoToTextTabBinding)bind(component, view, R.layout.activity_video_to_text_tab);
  }
}
