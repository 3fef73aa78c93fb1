/*
 * Concrete binding for activity_video_edit. mapBindings fills a 23-slot array from the root: slot
 * 0 is the root LinearLayout and slots 1 to 22 come from the id table. The private constructor
 * casts each slot into the parent's twenty-two fields, following the parent's parameter order. The
 * binding keeps one dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * only clears it, since nothing here writes to the views.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots, starting at 1 because slot 0 is the root.
        // The five linear and image pairs take adjacent slots, for example linearCZiYou in 5 and
        // imageCZiYou in 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.crop_video_view, 3);
        sViewsWithIds.put(R.id.linearSelectClip, 4);
        sViewsWithIds.put(R.id.linearCZiYou, 5);
        sViewsWithIds.put(R.id.imageCZiYou, 6);
        // The snake_case id rotate_btn fills slot 7, which becomes the rotateBtn field.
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the twenty-two ids above. It must exceed the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump around because arguments follow the parent's lexicographic parameter
        // order. For example, the fourth argument is bindings[9], the view found through
        // R.id.imageCBi1, and the fifth is bindings[15] for imageCBi169. A cast type that
        // disagrees with the view in a slot fails with ClassCastException when the binding is
        // built.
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
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this class sets. It replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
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
        // Reports any variable id as set without storing value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
