/*
 * Builds the home-screen binding by mapping fourteen view ids to array slots and passing the cast
 * views to FragmentVidHomeBinding's constructor. The slots follow the layout's top-to-bottom
 * order: title bar 1, its two images 2 and 3, banner 4, menu container 5, the eight menu entries 6
 * to 13, and the ad area 14. The constructor reads them back in the superclass's alphabetical
 * parameter order. Nothing is data-bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty bit.
 */
package com.renrifen.videoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

public class FragmentVidHomeBindingImpl extends FragmentVidHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots must stay unique and contiguous from 1, since mapBindings stores each matched view
        // at exactly this index.
        sViewsWithIds.put(R.id.layoutTitleBar, 1);
        sViewsWithIds.put(R.id.imageVip, 2);
        sViewsWithIds.put(R.id.imageSetting, 3);
        sViewsWithIds.put(R.id.mBanner, 4);
        sViewsWithIds.put(R.id.linearMenuList, 5);
        sViewsWithIds.put(R.id.menuDuanShiPingQuSuiYing, 6);
        sViewsWithIds.put(R.id.menuWenAnTiQu, 7);
        sViewsWithIds.put(R.id.menuQuShiYing, 8);
        sViewsWithIds.put(R.id.menuGaiShengJiShu, 9);
        sViewsWithIds.put(R.id.menuShiPingHeCheng, 10);
        sViewsWithIds.put(R.id.menuJianJi, 11);
        sViewsWithIds.put(R.id.menuTianJiaSuiYing, 12);
        sViewsWithIds.put(R.id.menuWenJianKuanLie, 13);
        sViewsWithIds.put(R.id.linearAd, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVidHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one past the highest slot (14, linearAd), leaving index 0 for the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentVidHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is that of the superclass parameters, so slot numbers appear scrambled. For
        // example, imageSetting sits at slot 3 but is the first view argument, linearAd at slot 14
        // is the fourth, and menuWenAnTiQu at slot 7 is the thirteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            );
        // The root is kept only in this private field; the superclass exposes just the fourteen
        // id-bearing views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty after construction, so one pass runs before
        // hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful here, because there are no variables or observables
                // that would need bits of their own.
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
            // Always true, for any variableId, although no variable is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no view updates to make, so resetting the flag under the lock is all it
            // does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
