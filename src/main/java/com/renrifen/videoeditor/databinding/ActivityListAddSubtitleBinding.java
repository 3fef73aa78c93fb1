/*
 * Holds typed references to the views of the activity_list_add_subtitle layout and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. Every
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component, so the layout id appears only in those twins. A subclass
 * that has already located each view fills the final fields once, through the protected
 * constructor.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.widget.VideoPreviewView;
import com.belralix.hd.editor.widget.VerticalSeekBar;

public abstract class ActivityListAddSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionsMenu fabMenu;

  @NonNull
  public final LinearLayout linearSubtitleList;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final VerticalSeekBar mSubtitlePositionSeekBar;

  @NonNull
  public final SeekBar mVerticalSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textPlayShuDu;

  @NonNull
  public final TextView textSubtitleHeight;

  @NonNull
  public final TextView textVideoProgress;

  /**
   * Subclasses must pass the views in exactly this parameter order. Three FloatingActionButtons
   * and three TextViews sit side by side here, so swapping two of the same type would still
   * compile but wire the wrong view to a field.
   */
  protected ActivityListAddSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab1, FloatingActionButton fab2, FloatingActionButton fab3,
      FloatingActionsMenu fabMenu, LinearLayout linearSubtitleList, ScrollView mScrollView,
      VerticalSeekBar mSubtitlePositionSeekBar, SeekBar mVerticalSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textPlayShuDu, TextView textSubtitleHeight,
      TextView textVideoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabMenu = fabMenu;
    this.linearSubtitleList = linearSubtitleList;
    this.mScrollView = mScrollView;
    this.mSubtitlePositionSeekBar = mSubtitlePositionSeekBar;
    this.mVerticalSeekBar = mVerticalSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textPlayShuDu = textPlayShuDu;
    this.textSubtitleHeight = textSubtitleHeight;
    this.textVideoProgress = textVideoProgress;
  }

  @NonNull
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to root or
    // only sized against root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_list_add_subtitle and returns its binding typed as this
    // class, and component may be null here.
    return ViewDataBinding.<ActivityListAddSubtitleBinding>inflateInternal(inflater, R.layout.activity_list_add_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root view comes back detached,
    // without layout params from any parent.
    return ViewDataBinding.<ActivityListAddSubtitleBinding>inflateInternal(inflater, R.layout.activity_list_add_subtitle, null, false, component);
  }

  public static ActivityListAddSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListAddSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id and returns the base type, so the
    // cast relies on view having been inflated from activity_list_add_subtitle.
    return (ActivityListAddSubtitleBinding)bind(component, view, R.layout.activity_list_add_subtitle);
  }
}
