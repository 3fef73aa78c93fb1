/*
 * Concrete binding for activity_video_edit_success. A static id-to-slot table drives one pass of
 * mapBindings over the inflated tree, and the resulting array is cast field by field into the
 * abstract class. Apart from that, the class keeps one dirty flag that invalidateAll sets and
 * executeBindings clears, because no variables or observed fields exist.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVideoEditSuccessBindingImpl extends ActivityVideoEditSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 11 and slot 0 is the root, so mapBindings is given a size of 12; a
        // new view with an id would need slot 12 and a size of 13.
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
     * Root LinearLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoEditSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnSaveGallery is the first argument because of field order, yet it reads bindings[11],
        // the last slot.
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
        // The tag is cleared first, and then setRootTag records this binding on root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one dirty bit is set under the lock and a rebind is scheduled after the lock
                // is released.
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
     * Replaced by 0x1 in the constructor's invalidateAll and reset to 0 by each executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
