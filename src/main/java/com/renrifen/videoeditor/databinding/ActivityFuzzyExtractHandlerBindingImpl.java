/*
 * Concrete binding for activity_fuzzy_extract_handler, a layout with no variables or observed
 * fields, so binding only tracks a dirty flag. The public constructor maps the root's views into a
 * 12-slot array, and the private one casts those slots to the typed fields. invalidateAll then
 * marks the binding dirty and schedules a rebind, whose executeBindings only clears the flag.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrifen.videoeditor.R;

public class ActivityFuzzyExtractHandlerBindingImpl extends ActivityFuzzyExtractHandlerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, which gives 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSaveVideo, 1);
        sViewsWithIds.put(R.id.imageLayout, 2);
        sViewsWithIds.put(R.id.imageCover, 3);
        sViewsWithIds.put(R.id.imagePlayVideo, 4);
        sViewsWithIds.put(R.id.textSaveVideo, 5);
        sViewsWithIds.put(R.id.layoutEditExtractContent, 6);
        sViewsWithIds.put(R.id.textVideoTitle, 7);
        sViewsWithIds.put(R.id.textCopyTitle, 8);
        sViewsWithIds.put(R.id.layoutEditExtractText, 9);
        sViewsWithIds.put(R.id.textVideoText, 10);
        sViewsWithIds.put(R.id.btnCopyContent, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public ActivityFuzzyExtractHandlerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFuzzyExtractHandlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slots are taken out of sequence, e.g.
        // btnCopyContent is slot 11 and textVideoText, cast to FuzzyTextView, is slot 10.
        super(bindingComponent, root, 0
            , (com.gcssloop.widget.RCRelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[6]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[9]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.renrifen.videoeditor.view.FuzzyTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared of the layout tag before setRootTag stores this binding on it,
        // so a later bind on this root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // With no variables, every variableId is reported as set and nothing is stored.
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
     * Starts with all bits set and is reduced to 0x1 by invalidateAll in the constructor.
     * hasPendingBindings returns true until executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
