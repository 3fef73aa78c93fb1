/*
 * Declares the typed view holder for the subtitle editing layout and the static entry points that
 * produce it. Callers obtain an instance either by inflating R.layout.subtitle_edit_layout through
 * one of the inflate overloads or by wrapping an already inflated view with bind. Either way, the
 * concrete subclass walks the view tree and passes the found views into the protected constructor.
 * That constructor stores each view in a public final field, so the fields are fixed for the life
 * of the binding. The variants that take an explicit component are deprecated; the plain variants
 * forward to them with DataBindingUtil's default component.
 */
package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.belralix.hd.editor.widget.AutoHeightViewPager;
import com.belralix.hd.editor.widget.subtitle.stroketext.CustomSubtitleTextView;
import com.belralix.videoclipeditviewtest.R;

public abstract class SubtitleEditLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, from the constructor arguments, and is never
     * reassigned. A holder keeps the same view instances that were found when it was created.
     */
    @NonNull
    public final CustomSubtitleTextView etText;
    @NonNull
    public final LinearLayout layoutSubtitleStyleTool;
    @NonNull
    public final FrameLayout layoutSubtitleStyleToolModel;
    @NonNull
    public final FrameLayout layoutSubtitleStyleToolTypeface;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView subtitleStyleModel;
    @NonNull
    public final TabLayout subtitleStyleTypeface;
    @NonNull
    public final TabLayout tablayoutSubtitleColor;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final AutoHeightViewPager vpSubtitleColor;
    /**
     * Views arrive in alphabetical order of their field names rather than in layout order, so a
     * subclass must pass its mapped slots in this exact sequence.
     */
    protected SubtitleEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomSubtitleTextView etText, LinearLayout layoutSubtitleStyleTool
        , FrameLayout layoutSubtitleStyleToolModel, FrameLayout layoutSubtitleStyleToolTypeface
        , View line1, View line2, RecyclerView subtitleStyleModel, TabLayout subtitleStyleTypeface
        , TabLayout tablayoutSubtitleColor, TextView tvCancel, TextView tvDone
        , AutoHeightViewPager vpSubtitleColor
    ) {
        // The local field count goes to ViewDataBinding, which sizes its listener tracking for
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.layoutSubtitleStyleTool = layoutSubtitleStyleTool;
        this.layoutSubtitleStyleToolModel = layoutSubtitleStyleToolModel;
        this.layoutSubtitleStyleToolTypeface = layoutSubtitleStyleToolTypeface;
        this.line1 = line1;
        this.line2 = line2;
        this.subtitleStyleModel = subtitleStyleModel;
        this.subtitleStyleTypeface = subtitleStyleTypeface;
        this.tablayoutSubtitleColor = tablayoutSubtitleColor;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.vpSubtitleColor = vpSubtitleColor;
    }
    @NonNull
    public static SubtitleEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwarding with the default component keeps a single code path that does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubtitleEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout into the optional parent, attaches it only
        // when attachToRoot is true, and returns the binding created for the new tree.
        return (SubtitleEditLayoutBinding)ViewDataBinding.<SubtitleEditLayoutBinding>inflateInternal(inflater, R.layout.subtitle_edit_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SubtitleEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubtitleEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates a detached tree, which the caller must add to a
        // container itself.
        return (SubtitleEditLayoutBinding)ViewDataBinding.<SubtitleEditLayoutBinding>inflateInternal(inflater, R.layout.subtitle_edit_layout, null, false, component);
    }
    public static SubtitleEditLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubtitleEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from subtitle_edit_layout instead of inflating a
        // new one. The layout id lets the library pick the matching binding class.
        return (SubtitleEditLayoutBinding)bind(component, view, R.layout.subtitle_edit_layout);
    }
}
