/*
 * Concrete binding for activity_video_format_conversion, which maps the five views that have ids
 * into slots 1 to 5 and uses the root itself as slot 0. mapBindings fills a 6-slot array and the
 * private constructor casts each slot to a field. Unlike the other bindings, the root is exposed
 * as the public field linearList, so no private root field exists. As with the others, one dirty
 * flag is the only state.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVideoFormatConversionBindingImpl extends ActivityVideoFormatConversionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is not listed because it always takes slot 0, so the ids use slots 1 to 5.
        sViewsWithIds.put(R.id.searchContent, 1);
        sViewsWithIds.put(R.id.textSearch, 2);
        sViewsWithIds.put(R.id.mEmptyLayout, 3);
        sViewsWithIds.put(R.id.mEmptyRecyclerView, 4);
        sViewsWithIds.put(R.id.btnAdd, 5);
    }

    public ActivityVideoFormatConversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVideoFormatConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to ConstraintLayout and becomes linearList, so the root must stay a
        // ConstraintLayout or construction fails.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cydadex.libvid.view.EmptyLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cydadex.libvid.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared through linearList, and then this binding is recorded on root.
        this.linearList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then schedules a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor and set to 0 after each executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
