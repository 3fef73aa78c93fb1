/*
 * Concrete binding for activity_video_dubbing. mapBindings fills a 9-slot array from the root:
 * slot 0 is the root LinearLayout, and slots 1 to 8 come from the id table. The private
 * constructor casts these slots into the parent's eight fields. The binding keeps one dirty flag:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it because nothing
 * is written to the views.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVideoDubbingBindingImpl extends ActivityVideoDubbingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots, starting at 1 because slot 0 holds the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The snake_case id preview_layout lands in slot 1, which becomes the previewLayout field.
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.imageMusic, 3);
        sViewsWithIds.put(R.id.imagePause, 4);
        sViewsWithIds.put(R.id.textProgressTime, 5);
        sViewsWithIds.put(R.id.mSeekBar, 6);
        sViewsWithIds.put(R.id.textTotalTime, 7);
        sViewsWithIds.put(R.id.mRecordAudioView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDubbingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids above. It must exceed the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDubbingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. The third argument is bindings[8], the
        // RecordAudioView found through R.id.mRecordAudioView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.renrifen.videoeditor.music.recode.RecordAudioView) bindings[8]
            , (android.widget.SeekBar) bindings[6]
            , (com.renrifen.videoeditor.widget.VideoPreviewView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root tag that mapBindings relied on; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the binding report pending work until the first executeBindings clears it.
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
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Every variable id is reported as set, and value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
