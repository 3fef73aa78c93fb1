/*
 * Binds the video production layout: mapBindings fills nine slots in one pass, with the root at 0
 * and eight ids at 1 to 8. The private constructor casts eight of those slots for the parent class
 * and keeps the root in its own private field, since the parent has no field for it. The layout
 * has no variables or expressions, so the dirty flag only marks the initial scheduled rebind as
 * pending or done.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrifen.videoeditor.R;

public class FragmentVidVideoProducationBindingImpl extends FragmentVidVideoProducationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this id order, not the parent's parameter order; for example linearAd is
        // slot 8 but the first constructor argument.
        sViewsWithIds.put(R.id.linearMenu, 1);
        sViewsWithIds.put(R.id.linearMenu5, 2);
        sViewsWithIds.put(R.id.linearMenuCaChu, 3);
        sViewsWithIds.put(R.id.linearMenu1, 4);
        sViewsWithIds.put(R.id.linearMenu2, 5);
        sViewsWithIds.put(R.id.linearMenu12, 6);
        sViewsWithIds.put(R.id.linearMenu6, 7);
        sViewsWithIds.put(R.id.linearAd, 8);
    }
    /**
     * Root LinearLayout from slot 0; it is kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 until invalidateAll sets 0x1; zero once executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentVidVideoProducationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVidVideoProducationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until the scheduled bind clears the flag.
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
        // No expressions, so binding only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
