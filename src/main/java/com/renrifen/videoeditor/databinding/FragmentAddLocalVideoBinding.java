/*
 * Gives typed access to the fragment_add_local_video layout: a text view, an RCRelativeLayout and
 * a Space. The inflate overloads create the tree from that layout, and bind wraps one already
 * inflated. Both paths pass R.layout.fragment_add_local_video to the data binding library and cast
 * the result to this class. The fields are final and are set only in the constructor.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.renrifen.videoeditor.R;

public abstract class FragmentAddLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnParse;

  /**
   * Typed as RCRelativeLayout from the com.gcssloop.widget library, so the view at this id must be
   * that class for the subclass cast to succeed.
   */
  @NonNull
  public final RCRelativeLayout layoutAddLocalVideo;

  @NonNull
  public final Space spaceone;

  /**
   * Views arrive as btnParse, layoutAddLocalVideo, spaceone. The subclass has to map its slots
   * onto this order.
   */
  protected FragmentAddLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnParse, RCRelativeLayout layoutAddLocalVideo, Space spaceone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParse = btnParse;
    this.layoutAddLocalVideo = layoutAddLocalVideo;
    this.spaceone = spaceone;
  }

  /**
   * Uses the default component, which may be null. attachToRoot chooses between adding the tree to
   * root and only borrowing its layout params.
   */
  @NonNull
  public static FragmentAddLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplying a component selects which binding adapters the library applies to this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentAddLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLocalVideoBinding>inflateInternal(inflater, R.layout.fragment_add_local_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root view later.
   */
  @NonNull
  public static FragmentAddLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLocalVideoBinding>inflateInternal(inflater, R.layout.fragment_add_local_video, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout using the default component.
   */
  @NonNull
  public static FragmentAddLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLocalVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the library's mapper returns a FragmentAddLocalVideoBinding subclass for this layout
    // id.
    return (FragmentAddLocalVideoBinding)bind(component, view, R.layout.fragment_add_local_video);
  }
}
