/*
 * Gives typed access to the fragment_like_extract layout: a TextView, an RCRelativeLayout and a
 * ClearEditText. Instances are made either by inflating the layout through one of the inflate
 * overloads or by wrapping an existing tree with bind. Each path gives the data binding library
 * R.layout.fragment_like_extract and casts the returned binding to this class. The three views are
 * final fields filled once by the constructor.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.renrifen.videoeditor.R;
import com.cydadex.libvid.view.ClearEditText;

public abstract class FragmentLikeExtractBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnParse;

  @NonNull
  public final RCRelativeLayout layoutAddVideo;

  /**
   * Declared as ClearEditText from com.cydadex.libvid.view, so the layout must use that class at
   * this id or the cast in a subclass fails.
   */
  @NonNull
  public final ClearEditText textVideoLink;

  /**
   * A subclass must pass the views in this order: btnParse, then layoutAddVideo, then
   * textVideoLink.
   */
  protected FragmentLikeExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnParse, RCRelativeLayout layoutAddVideo, ClearEditText textVideoLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParse = btnParse;
    this.layoutAddVideo = layoutAddVideo;
    this.textVideoLink = textVideoLink;
  }

  /**
   * Relies on the default component, which may be null. attachToRoot true adds the tree to root.
   */
  @NonNull
  public static FragmentLikeExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the given component so a caller can choose the binding adapters for this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentLikeExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLikeExtractBinding>inflateInternal(inflater, R.layout.fragment_like_extract, root, attachToRoot, component);
  }

  /**
   * The inflated tree has no parent and is not attached, so the caller must place it.
   */
  @NonNull
  public static FragmentLikeExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLikeExtractBinding>inflateInternal(inflater, R.layout.fragment_like_extract, null, false, component);
  }

  /**
   * For a view already inflated from fragment_like_extract, bound with the default component.
   */
  @NonNull
  public static FragmentLikeExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeExtractBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the library maps this layout id to a FragmentLikeExtractBinding
    // subclass.
    return (FragmentLikeExtractBinding)bind(component, view, R.layout.fragment_like_extract);
  }
}
