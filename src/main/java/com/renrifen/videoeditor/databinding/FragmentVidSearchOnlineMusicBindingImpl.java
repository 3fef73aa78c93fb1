/*
 * Binds the search layout by having mapBindings collect seven slots in one pass over the view
 * tree. The root is at 0, ids in sViewsWithIds are at 1 to 6, and each slot is cast to its field
 * type for the parent constructor. With no layout variables or expressions, the dirty flag only
 * records whether the initial scheduled rebind is still pending.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrifen.videoeditor.R;

public class FragmentVidSearchOnlineMusicBindingImpl extends FragmentVidSearchOnlineMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from the parent's parameter order; for example footer is at slot 6
        // but is the first argument.
        sViewsWithIds.put(R.id.searchContent, 1);
        sViewsWithIds.put(R.id.textSearch, 2);
        sViewsWithIds.put(R.id.linearEmptyList, 3);
        sViewsWithIds.put(R.id.mRefreshLayout, 4);
        sViewsWithIds.put(R.id.mListView, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }
    /**
     * -1 until invalidateAll narrows it to 0x1; zero means bound.
     */
    private long mDirtyFlags = -1L;

    public FragmentVidSearchOnlineMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 and six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVidSearchOnlineMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[6]
            , (com.cydadex.libvid.view.EmptyLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.cydadex.libvid.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout from slot 0 becomes linearListLayout and has its tag cleared
        // before setRootTag records this binding.
        this.linearListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings, so the flag stays set until that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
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
    protected void executeBindings() {
        // Nothing to evaluate, so binding just marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
