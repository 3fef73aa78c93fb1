/*
 * Concrete binding for add_list_subtitle that finds its views once, at construction, and
 * afterwards has nothing to keep in sync, because it declares no variables and observes no fields.
 * The public constructor walks the tree with mapBindings to fill an eight-slot array. The private
 * constructor hands those slots up to the abstract class and tags the root with this binding. The
 * remaining methods follow the library's rebind cycle: invalidateAll marks work and schedules a
 * pass, executeBindings clears the mark, and hasPendingBindings reports whether that pass is still
 * due.
 */
package com.renrifen.videoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class AddListSubtitleBindingImpl extends AddListSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these
     * indexes start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearStartSubtitle, 1);
        sViewsWithIds.put(R.id.textStartSubtitle, 2);
        sViewsWithIds.put(R.id.linearEndSubtitle, 3);
        sViewsWithIds.put(R.id.textEndSubtitle, 4);
        sViewsWithIds.put(R.id.linearSettingSubtitle, 5);
        sViewsWithIds.put(R.id.textSettingSubtitle, 6);
        sViewsWithIds.put(R.id.imageDel, 7);
    }

    public AddListSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, made up of the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddListSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, imageDel is the first view
        // argument but comes from slot 7, and the root FrameLayout in slot 0 becomes layoutItem.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.belralix.hd.editor.widget.subtitle.stroketext.TextSubtitleTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag the layout left on the root; setRootTag then records this binding on that
        // view so it can be looked up again.
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Sets the dirty flag before the first frame, so the first pass of executeBindings runs.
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

    /**
     * Any id and value are ignored, nothing is stored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered (the local field count passed up is 0), so no case
        // exists and every change reports false.
        switch (localFieldId) {

        }

        return false;

    }


    /**
     * There are no expressions to push to views, so the pass only resets the flag, which turns
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
