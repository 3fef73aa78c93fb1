/*
 * Binds the views of a video-editing screen by id. A static table gives each view id a slot in the
 * array that mapBindings fills, and the private constructor passes those slots, cast to their
 * widget types, to the parent constructor. The root LinearLayout at slot 0 is kept in its own
 * field. One long of dirty bits records whether a rebind is pending: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it without writing to any view.
 */
package com.renrifen.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVidVideoEditBindingImpl extends ActivityVidVideoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 22 with no gaps, because slot 0 is reserved for the root
        // view. Each number here must match the index that the constructor below reads for the
        // same view.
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
        sViewsWithIds.put(R.id.linearXuanZhuan, 16);
        sViewsWithIds.put(R.id.linearSelectPosition, 17);
        sViewsWithIds.put(R.id.time_range_layout, 18);
        sViewsWithIds.put(R.id.start_time_text, 19);
        sViewsWithIds.put(R.id.duration_text, 20);
        sViewsWithIds.put(R.id.end_time_text, 21);
        sViewsWithIds.put(R.id.video_frames_view, 22);
    }
    /**
     * The field starts with every bit set, so the binding counts as dirty even before the
     * constructor calls invalidateAll. That call narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVidVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: 22 id'd views plus the root. mapBindings walks the tree under root
        // and stores each listed view at its slot, so this count must grow whenever an entry is
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVidVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The casts follow the parent's parameter
        // order, not slot order; for example, durationText takes slot 20 and endTimeText takes
        // slot 21.
        super(bindingComponent, root, 0
            , (com.renrifen.videoeditor.widget.CropVideoView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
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
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.renrifen.videoeditor.widget.ljkplayer.VideoPreviewView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.renrifen.videoeditor.widget.VideoFrameListView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This uses the same monitor as hasPendingBindings and executeBindings, so a set and a
        // clear cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending. The flags go back to zero only in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as accepted, whatever the value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty bits under the lock. No view updates follow, so a rebind only clears
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
