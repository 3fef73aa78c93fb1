/*
 * Concrete binding for activity_video_detail. It locates the layout's views once, hands them to
 * the abstract parent, and tracks a single dirty flag. The public constructor has mapBindings walk
 * the root and fill a 14-slot array: slot 0 is the root LinearLayout and slots 1 to 13 come from
 * the id table. The private constructor then casts each slot into a parent field. Nothing in this
 * class writes to the views, so invalidateAll just marks the binding dirty and schedules a rebind,
 * and executeBindings clears the flag.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot
        // 0 is the root, so the 13 entries plus the root give the 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imagePic, 1);
        sViewsWithIds.put(R.id.textType, 2);
        sViewsWithIds.put(R.id.imagePlay, 3);
        sViewsWithIds.put(R.id.linearSchoolName, 4);
        sViewsWithIds.put(R.id.textVideoName, 5);
        sViewsWithIds.put(R.id.textVideoWidthOrHeight, 6);
        sViewsWithIds.put(R.id.textVideoSize, 7);
        sViewsWithIds.put(R.id.textVideoDuration, 8);
        sViewsWithIds.put(R.id.linearToConversion, 9);
        sViewsWithIds.put(R.id.textVidtoToFormat, 10);
        sViewsWithIds.put(R.id.linearCompress, 11);
        sViewsWithIds.put(R.id.textCompress, 12);
        sViewsWithIds.put(R.id.btnConversion, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must cover the highest slot, 13. A smaller count would leave no room for
        // btnConversion.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // argument is bindings[13], the Button found through R.id.btnConversion.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has used it to recognise the root.
        // setRootTag then stores this binding on the root so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty immediately, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones initial value. It is the only flag bit this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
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
    public boolean setVariable(int variable, @Nullable Object value) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
