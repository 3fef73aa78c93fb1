package com.eldaren.privacyagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.privacyagreement.R;

/**
 * Binding for the arreement_content layout. The two public fields are the views with ids mWebView
 * and textContent.
 */
public abstract class ArreementContentBinding extends ViewDataBinding {
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView textContent;

  protected ArreementContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView mWebView, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
    this.textContent = textContent;
  }

  @NonNull
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArreementContentBinding>inflateInternal(inflater, R.layout.arreement_content, root, attachToRoot, component);
  }

  @NonNull
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArreementContentBinding>inflateInternal(inflater, R.layout.arreement_content, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from arreement_content.
   */
  public static ArreementContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArreementContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArreementContentBinding)bind(component, view, R.layout.arreement_content);
  }
}
