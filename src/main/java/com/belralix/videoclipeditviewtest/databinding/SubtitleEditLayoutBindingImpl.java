/*
 * Concrete binding for the subtitle editing layout. It maps the inflated tree into a 13-slot array
 * and passes the twelve id-bearing views up to SubtitleEditLayoutBinding. It keeps the
 * LinearLayout root in slot 0 privately, because the root has no id. After construction it tags
 * the root, marks itself dirty and requests a rebind. With no variables or observable fields, the
 * rebind only clears the dirty flags.
 */
package com.belralix.videoclipeditviewtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralix.videoclipeditviewtest.R;

public class SubtitleEditLayoutBindingImpl extends SubtitleEditLayoutBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, 1 through 12, in document order. Slot 0 is reserved for
        // the root, which is why mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_done, 2);
        sViewsWithIds.put(R.id.et_text, 3);
        sViewsWithIds.put(R.id.layout_subtitle_style_tool_typeface, 4);
        sViewsWithIds.put(R.id.subtitle_style_typeface, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.layout_subtitle_style_tool_model, 7);
        sViewsWithIds.put(R.id.subtitle_style_model, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.layout_subtitle_style_tool, 10);
        sViewsWithIds.put(R.id.tablayout_subtitle_color, 11);
        sViewsWithIds.put(R.id.vp_subtitle_color, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set means a binding is pending from creation until executeBindings runs for the
     * first time.
     */
    private long mDirtyFlags = -1L;

    public SubtitleEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubtitleEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's alphabetical parameters. For
        // example, et_text was registered as slot 3, so bindings[3] is passed first as the
        // CustomSubtitleTextView. Likewise, tablayout_subtitle_color in slot 11 becomes the
        // tablayoutSubtitleColor argument.
        super(bindingComponent, root, 0
            , (com.belralix.hd.editor.widget.subtitle.stroketext.CustomSubtitleTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.belralix.hd.editor.widget.AutoHeightViewPager) bindings[12]
            );
        // The root is kept here rather than in the base because only views with ids get public
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tagging the root lets a later bind call on the same view find this binding instead of
        // mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings on the UI thread.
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
        // No variables are declared for this layout, so any id is accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
