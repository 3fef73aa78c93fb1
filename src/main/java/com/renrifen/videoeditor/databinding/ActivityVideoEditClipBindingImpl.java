/*
 * Concrete binding for activity_video_edit_clip that finds every view with an id in one pass and
 * passes them to the abstract class. The static table sViewsWithIds gives each id a slot from 1 to
 * 21. The public constructor has mapBindings walk the inflated tree into a 22-slot array with the
 * root in slot 0, and the private constructor casts each slot to its field. No variables are
 * stored and no fields are observed, so the dirty-flag methods only set and clear one pending
 * state.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class ActivityVideoEditClipBindingImpl extends ActivityVideoEditClipBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and smaller than the array size passed to mapBindings; a new
        // view with an id would take slot 22 and raise that size to 23.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Root LinearLayout taken from slot 0. No public field exposes it; it is held here only so its
     * tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoEditClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. Each cast reads the slot its id got in
        // the static table; for example crop_video_view is 3, so bindings[3] becomes
        // cropVideoView.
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
        // The root tag is cleared before setRootTag records this binding on root, so the binding
        // can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so the next rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take, and the rebind is requested only after the lock is released.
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
     * This initializer runs right after super(...) returns, so invalidateAll replaces the all-ones
     * value with 0x1 at the end of the constructor, and each executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
