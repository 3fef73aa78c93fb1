/*
 * Gives typed access to the views of the add_list_subtitle layout: one frame, three linear
 * layouts, two text views, a subtitle text view and an image. A caller gets an instance in one of
 * two ways. The inflate overloads build the view tree from that layout, and the bind overloads
 * wrap a tree already inflated from it. Both paths hand the layout id R.layout.add_list_subtitle
 * to the data binding library, which returns the concrete subclass. That result is then cast to
 * this type. Every view field is final and is set once in the constructor, so a reference stays
 * valid for the life of the binding.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;
import com.belralix.hd.editor.widget.subtitle.stroketext.TextSubtitleTextView;

public abstract class AddListSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final LinearLayout linearEndSubtitle;

  @NonNull
  public final LinearLayout linearSettingSubtitle;

  @NonNull
  public final LinearLayout linearStartSubtitle;

  @NonNull
  public final TextView textEndSubtitle;

  /**
   * Typed as TextSubtitleTextView rather than a plain TextView, so the view at this id must be
   * that class or the cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final TextSubtitleTextView textSettingSubtitle;

  @NonNull
  public final TextView textStartSubtitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The views arrive in
   * this parameter order, which is alphabetical by name and need not match their order in the
   * layout, so a subclass must pass each one in the right position.
   */
  protected AddListSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDel, FrameLayout layoutItem, LinearLayout linearEndSubtitle,
      LinearLayout linearSettingSubtitle, LinearLayout linearStartSubtitle,
      TextView textEndSubtitle, TextSubtitleTextView textSettingSubtitle,
      TextView textStartSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDel = imageDel;
    this.layoutItem = layoutItem;
    this.linearEndSubtitle = linearEndSubtitle;
    this.linearSettingSubtitle = linearSettingSubtitle;
    this.linearStartSubtitle = linearStartSubtitle;
    this.textEndSubtitle = textEndSubtitle;
    this.textSettingSubtitle = textSettingSubtitle;
    this.textStartSubtitle = textStartSubtitle;
  }

  /**
   * Falls back to the process-wide default component from DataBindingUtil, which is null unless
   * one has been set. With attachToRoot true the inflated tree is added to root; with false, root
   * only supplies layout params.
   */
  @NonNull
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component straight to the library so a caller can supply binding adapters other than
   * the default. The layout id fixed here is what makes the result castable to this type.
   */
  @Deprecated
  @NonNull
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddListSubtitleBinding>inflateInternal(inflater, R.layout.add_list_subtitle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout_ attributes are
   * not resolved against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call as the four-argument overload, with root null and attachToRoot false.
    return ViewDataBinding.<AddListSubtitleBinding>inflateInternal(inflater, R.layout.add_list_subtitle, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from add_list_subtitle by other means, such as a
   * RecyclerView adapter holding the raw view.
   */
  @NonNull
  public static AddListSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddListSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up a binding for this layout id, and the cast assumes it maps
    // add_list_subtitle to this class.
    return (AddListSubtitleBinding)bind(component, view, R.layout.add_list_subtitle);
  }
}
