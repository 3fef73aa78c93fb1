/*
 * Binds the views of the success layout by id. A static table assigns 11 ids to slots 1 to 11,
 * mapBindings fills a 12-slot array with slot 0 holding the root LinearLayout, and the constructor
 * passes the cast views to ActivityVidVideoEditSuccessBinding. A long of dirty bits records
 * whether a rebind is pending. invalidateAll sets it, and executeBindings clears it without
 * writing to any view.
 */
package com.renrifen.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVidVideoEditSuccessBindingImpl extends ActivityVidVideoEditSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order follows the order of ids listed here. The constructor must read the same
        // index for each view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearAd, 1);
        sViewsWithIds.put(R.id.preview_layout, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.imageMusic, 4);
        sViewsWithIds.put(R.id.textSize, 5);
        sViewsWithIds.put(R.id.imagePause, 6);
        sViewsWithIds.put(R.id.textProgressTime, 7);
        sViewsWithIds.put(R.id.mSeekBar, 8);
        sViewsWithIds.put(R.id.textTotalTime, 9);
        sViewsWithIds.put(R.id.btnShare, 10);
        sViewsWithIds.put(R.id.btnSaveGallery, 11);
    }
    /**
     * The field starts with all bits set. The constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVidVideoEditSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the 11 id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVidVideoEditSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order. btnSaveGallery comes first
        // from slot 11, followed by btnShare from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[8]
            , (com.renrifen.videoeditor.widget.VideoPreviewView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs once on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same monitor guards this write, the check in hasPendingBindings and the
                // reset in executeBindings.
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
        // Accepts any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state only. No view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
