/*
 * Concrete binding for dialog_music_clip. It resolves nine views in one mapBindings pass and then
 * keeps no further state beyond a dirty flag. The public constructor builds the array, and the
 * private one unpacks it into the parent's fields, keeps the root LinearLayout privately and tags
 * the root. With no variables or observed fields, invalidateAll, executeBindings and
 * hasPendingBindings do no more than set, clear and test that flag.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class DialogMusicClipBindingImpl extends DialogMusicClipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids bgm_range_slider, music_start_txt, music_clip_txt and music_end_txt are snake_case,
     * while their fields are camelCase, so only the slot index links each id to its field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutMusicClip, 1);
        sViewsWithIds.put(R.id.layoutRangeSilder, 2);
        sViewsWithIds.put(R.id.bgm_range_slider, 3);
        sViewsWithIds.put(R.id.music_start_txt, 4);
        sViewsWithIds.put(R.id.music_clip_txt, 5);
        sViewsWithIds.put(R.id.music_end_txt, 6);
        sViewsWithIds.put(R.id.imageCancel, 7);
        sViewsWithIds.put(R.id.btnVideoGet, 8);
    }
    /**
     * Kept here because the abstract class has no public field for the root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogMusicClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMusicClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order, while arguments follow the parent's alphabetical order. For
        // example, musicStartTxt is mapped to slot 4 but is passed last, and btnVideoGet is second
        // though it comes from slot 8.
        super(bindingComponent, root, 0
            , (com.belralix.hd.editor.widget.slider.RangeSlider) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout's tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding as dirty so the first frame runs a binding pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no registered observable fields there is nothing to match, so every change is
        // reported as unhandled.
        switch (localFieldId) {

        }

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
