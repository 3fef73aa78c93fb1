/*
 * Builds the "my" screen binding. Sixteen view ids are mapped to slots 1 to 16 in layout order,
 * with the root LinearLayout at slot 0. The constructor reads the slots back in
 * FragmentVidMyBinding's alphabetical parameter order and casts each one to its declared widget
 * class. No data is bound, so the dirty flag set by invalidateAll is the only state, and
 * executeBindings just clears it.
 */
package com.renrifen.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class FragmentVidMyBindingImpl extends FragmentVidMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here is the index the constructor reads back, so renumbering an id means
        // changing the matching bindings[...] cast too.
        sViewsWithIds.put(R.id.linearLogin, 1);
        sViewsWithIds.put(R.id.headImage, 2);
        sViewsWithIds.put(R.id.textLoginOrNickName, 3);
        sViewsWithIds.put(R.id.linearVipService, 4);
        sViewsWithIds.put(R.id.textVipState, 5);
        sViewsWithIds.put(R.id.textVipIntroduction, 6);
        sViewsWithIds.put(R.id.openVip, 7);
        sViewsWithIds.put(R.id.linearFeedback, 8);
        sViewsWithIds.put(R.id.linearRating, 9);
        sViewsWithIds.put(R.id.linearYingSiXieYi, 10);
        sViewsWithIds.put(R.id.linearFuWuXieYi, 11);
        sViewsWithIds.put(R.id.linearPrivateSetting, 12);
        sViewsWithIds.put(R.id.linearPermissionSetting, 13);
        sViewsWithIds.put(R.id.linearExitLogin, 14);
        sViewsWithIds.put(R.id.linearlogOut, 15);
        sViewsWithIds.put(R.id.textVersion, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVidMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen ids, the highest being textVersion at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentVidMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the superclass parameters; for example, textVersion from slot 16 is
        // the fourteenth view argument, and linearLogin from slot 1 is the fifth.
        super(bindingComponent, root, 0
            , (com.cydadex.libvid.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout-time tag; setRootTag then associates the root with this binding
        // for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first pass runs; until it does, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the instance lock so a concurrent executeBindings cannot clear the
                // flag halfway through this update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the all-ones initial value set
                // before the constructor runs.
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
        // There are no local observable fields (count 0), so no notification can reach here with
        // work to do.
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
