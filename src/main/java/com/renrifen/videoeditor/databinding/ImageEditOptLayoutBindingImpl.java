/*
 * Binds the image edit options layout: mapBindings fills fourteen slots in one walk of the view
 * tree, with the root at 0 and thirteen ids at 1 to 13. The private constructor casts each slot
 * for the parent class. With no variables or expressions, the dirty flag only records whether the
 * first scheduled rebind is still pending.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrifen.videoeditor.R;

public class ImageEditOptLayoutBindingImpl extends ImageEditOptLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Underscore ids map to camel-case fields through their slot: R.id.tv_cancel goes to slot
        // 1, which is passed as tvCancel. btn_grally is slot 13 yet is the first constructor
        // argument.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_done, 2);
        sViewsWithIds.put(R.id.mDoodleSeekBar, 3);
        sViewsWithIds.put(R.id.layout_op_sub, 4);
        sViewsWithIds.put(R.id.vs_op_sub, 5);
        sViewsWithIds.put(R.id.cg_colors, 6);
        sViewsWithIds.put(R.id.cr_red, 7);
        sViewsWithIds.put(R.id.btn_undo, 8);
        sViewsWithIds.put(R.id.rg_modes, 9);
        sViewsWithIds.put(R.id.rb_doodle, 10);
        sViewsWithIds.put(R.id.btn_text, 11);
        sViewsWithIds.put(R.id.rb_mosaic, 12);
        sViewsWithIds.put(R.id.btn_grally, 13);
    }
    /**
     * -1 until invalidateAll narrows it to 0x1; zero after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImageEditOptLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root LinearLayout and thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ImageEditOptLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[8]
            , (com.renrifen.videoeditor.graffiti.view.VidIMGColorGroup) bindings[6]
            , (com.renrifen.videoeditor.graffiti.view.VidIMGColorRadio) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ViewSwitcher) bindings[5]
            );
        // The root linearControl has its tag cleared before setRootTag records this binding on it.
        this.linearControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers binding to a scheduled executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the scheduled bind clears the flag.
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
    protected void executeBindings() {
        // No expressions to evaluate, so binding only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
