/*
 * Concrete binding for activity_list_add_subtitle: a static map gives each view id a slot,
 * mapBindings walks the root into a 14-slot array, and the private constructor casts each slot to
 * the view type the parent constructor expects. Slot 0 is the root FrameLayout, which has no id
 * entry. No variables or observable fields exist, so the rebind cycle only sets and clears one
 * dirty bit.
 */
package com.renrifen.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

@SuppressWarnings("unchecked")
public class ActivityListAddSubtitleBindingImpl extends ActivityListAddSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot number in the bindings array, and ids take 1 to 13 because slot 0
        // is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textPlayShuDu, 1);
        sViewsWithIds.put(R.id.preview_layout, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.textSubtitleHeight, 4);
        sViewsWithIds.put(R.id.mSubtitlePositionSeekBar, 5);
        sViewsWithIds.put(R.id.textVideoProgress, 6);
        sViewsWithIds.put(R.id.mVerticalSeekBar, 7);
        sViewsWithIds.put(R.id.mScrollView, 8);
        sViewsWithIds.put(R.id.linearSubtitleList, 9);
        sViewsWithIds.put(R.id.fab_menu, 10);
        sViewsWithIds.put(R.id.fab_3, 11);
        sViewsWithIds.put(R.id.fab_1, 12);
        sViewsWithIds.put(R.id.fab_2, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityListAddSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13, so every index the map names fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityListAddSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: fab1 is slot 12 and fab3
        // is slot 11 because that is where R.id.fab_1 and R.id.fab_3 were put.
        super(bindingComponent, root, 0
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (com.belralix.hd.editor.widget.VerticalSeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[7]
            , (com.renrifen.videoeditor.widget.VideoPreviewView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root layout's tag before setRootTag tags root for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as the last step of construction, which
        // also replaces the all-ones starting value of the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing needs tracking beyond a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, and clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
