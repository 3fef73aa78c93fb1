/*
 * Binds the views of the clip-editing layout by id. A static table gives each view id a slot in
 * the array that mapBindings fills, and the private constructor passes the slots, cast to their
 * widget types, to ActivityVidVideoEditClipBinding. This table has 21 ids and no linearXuanZhuan
 * entry, so linearSelectPosition takes slot 16 and the later views each move down by one. A long
 * of dirty bits is set by invalidateAll and cleared by executeBindings, which writes to no view.
 */
package com.renrifen.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVidVideoEditClipBindingImpl extends ActivityVidVideoEditClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root LinearLayout, and ids fill slots 1 to 21 contiguously. The
        // slot indices the constructor reads must match these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.crop_video_view, 3);
        sViewsWithIds.put(R.id.linearSelectClip, 4);
        sViewsWithIds.put(R.id.linearCZiYou, 5);
        sViewsWithIds.put(R.id.imageCZiYou, 6);
        sViewsWithIds.put(R.id.rotate_btn, 7);
        sViewsWithIds.put(R.id.linearCBi1, 8);
        sViewsWithIds.put(R.id.imageCBi1, 9);
        sViewsWithIds.put(R.id.linearCBi34, 10);
        sViewsWithIds.put(R.id.imageCBi34, 11);
        sViewsWithIds.put(R.id.linearCBi916, 12);
        sViewsWithIds.put(R.id.imageCBi916, 13);
        sViewsWithIds.put(R.id.linearCBi169, 14);
        sViewsWithIds.put(R.id.imageCBi169, 15);
        sViewsWithIds.put(R.id.linearSelectPosition, 16);
        sViewsWithIds.put(R.id.time_range_layout, 17);
        sViewsWithIds.put(R.id.start_time_text, 18);
        sViewsWithIds.put(R.id.duration_text, 19);
        sViewsWithIds.put(R.id.end_time_text, 20);
        sViewsWithIds.put(R.id.video_frames_view, 21);
    }
    /**
     * The field starts with all bits set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVidVideoEditClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 21 id'd views plus the root at index 0. Adding an id above requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVidVideoEditClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order. For example, durationText
        // reads slot 19, endTimeText slot 20, and videoFramesView the last slot, 21.
        super(bindingComponent, root, 0
            , (com.renrifen.videoeditor.widget.CropVideoView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView) bindings[9]
            , (com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView) bindings[15]
            , (com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView) bindings[11]
            , (com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView) bindings[13]
            , (com.renrifen.videoeditor.widget.CaiJianGaiBianYanseImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.renrifen.videoeditor.widget.ljkplayer.VideoPreviewView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.renrifen.videoeditor.widget.VideoFrameListView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root LinearLayout. setRootTag then associates this binding with
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0 while holding the monitor shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending, until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
