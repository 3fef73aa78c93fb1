/*
 * Holds typed references to the menu views of the video production fragment layout: two
 * LinearLayouts and six FrameLayouts. The root view has no public field here. The static inflate
 * methods build fragment_vid_video_producation through ViewDataBinding.inflateInternal, and the
 * bind methods wrap a view that is already inflated. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take the component
 * explicitly.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

@SuppressWarnings("unchecked")
public abstract class FragmentVidVideoProducationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout linearAd;

    @NonNull
    public final android.widget.LinearLayout linearMenu;

    @NonNull
    public final android.widget.FrameLayout linearMenu1;

    @NonNull
    public final android.widget.FrameLayout linearMenu12;

    @NonNull
    public final android.widget.FrameLayout linearMenu2;

    @NonNull
    public final android.widget.FrameLayout linearMenu5;

    @NonNull
    public final android.widget.FrameLayout linearMenu6;

    @NonNull
    public final android.widget.FrameLayout linearMenuCaChu;

    /**
     * Parameters run in string order of the field names, so linearMenu12 comes before linearMenu2;
     * callers must pass views in exactly this order.
     */
    protected FragmentVidVideoProducationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearAd
        , android.widget.LinearLayout linearMenu
        , android.widget.FrameLayout linearMenu1
        , android.widget.FrameLayout linearMenu12
        , android.widget.FrameLayout linearMenu2
        , android.widget.FrameLayout linearMenu5
        , android.widget.FrameLayout linearMenu6
        , android.widget.FrameLayout linearMenuCaChu
    ) {
        // Superclass stores root and component before the final fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearAd = linearAd;
        this.linearMenu = linearMenu;
        this.linearMenu1 = linearMenu1;
        this.linearMenu12 = linearMenu12;
        this.linearMenu2 = linearMenu2;
        this.linearMenu5 = linearMenu5;
        this.linearMenu6 = linearMenu6;
        this.linearMenuCaChu = linearMenuCaChu;
    }

    @NonNull
    public static FragmentVidVideoProducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVidVideoProducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that inflateInternal builds for this layout id, typed through its
        // generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vid_video_producation, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVidVideoProducationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVidVideoProducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false inflates the layout on its own.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vid_video_producation, null, false, component);
    }
    @NonNull
    public static FragmentVidVideoProducationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVidVideoProducationBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a plain ViewDataBinding for this layout id, hence the cast.
        return (FragmentVidVideoProducationBinding)bind(component, view, R.layout.fragment_vid_video_producation);
    }

}
