/*
 * Holds typed references to the seven views of the online music search layout: a search input, a
 * search text, an empty-state view, a refresh layout with its list and footer, and the root
 * LinearLayout. The static inflate methods build the layout fragment_vid_search_online_music
 * through ViewDataBinding.inflateInternal. The bind methods attach to a view that is already
 * inflated. Each non-deprecated overload passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and the twin takes the component as an explicit argument.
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

import com.renrifen.videoeditor.R;

@SuppressWarnings("unchecked")
public abstract class FragmentVidSearchOnlineMusicBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smartrefresh.layout.footer.ClassicsFooter footer;

    @NonNull
    public final com.cydadex.libvid.view.EmptyLayout linearEmptyList;

    /**
     * Root of the layout, taken from slot 0 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout linearListLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mListView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final com.cydadex.libvid.view.ClearEditText searchContent;

    @NonNull
    public final TextView textSearch;

    /**
     * The subclass passes views that are already found and cast, in this parameter order;
     * _localFieldCount is the number of observables it tracks.
     */
    protected FragmentVidSearchOnlineMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smartrefresh.layout.footer.ClassicsFooter footer
        , com.cydadex.libvid.view.EmptyLayout linearEmptyList
        , android.widget.LinearLayout linearListLayout
        , androidx.recyclerview.widget.RecyclerView mListView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout
        , com.cydadex.libvid.view.ClearEditText searchContent
        , TextView textSearch
    ) {
        // Root view and component go to ViewDataBinding first; the final view fields are set only
        // after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.linearEmptyList = linearEmptyList;
        this.linearListLayout = linearListLayout;
        this.mListView = mListView;
        this.mRefreshLayout = mRefreshLayout;
        this.searchContent = searchContent;
        this.textSearch = textSearch;
    }

    @NonNull
    public static FragmentVidSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVidSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding built for that layout,
        // typed by the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vid_search_online_music, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVidSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVidSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is inflated on its own without
        // parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vid_search_online_music, null, false, component);
    }
    @NonNull
    public static FragmentVidSearchOnlineMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVidSearchOnlineMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a plain ViewDataBinding for the view and layout id, so the
        // result is cast here.
        return (FragmentVidSearchOnlineMusicBinding)bind(component, view, R.layout.fragment_vid_search_online_music);
    }

}
