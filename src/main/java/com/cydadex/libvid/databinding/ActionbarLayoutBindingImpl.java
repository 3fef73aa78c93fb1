/*
 * Concrete binding for actionbar_layout that turns the black-title flag into title background and
 * text colors. It also turns the view model's mBoolShowLayout into the visibility of the content
 * group and the progress bar. Setters and the observable listener only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and
 * recomputes only the groups whose bits are set. Bit 0x1 marks a change inside mBoolShowLayout,
 * 0x2 the flag, 0x4 the view model and 0x8 a full invalidation.
 */
package com.cydadex.libvid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cydadex.libvid.BR;
import com.cydadex.libvid.R;
import com.cydadex.libvid.viewmodel.BaseViewModel;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 5 to 9 of the bindings
        // array; the root and the tagged views fill slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearActionBar, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.linearLeftLayout, 7);
        sViewsWithIds.put(R.id.linearTitleName, 8);
        sViewsWithIds.put(R.id.linearRightLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActionbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, four tagged views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActionbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing mBoolShowLayout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The tags that marked these views for mapping are cleared now that the views are held in
        // fields.
        this.layoutTitleView.setTag(null);
        this.linearViewGroup.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass computes both colors and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-invalidation bit; it matches both masks in executeBindings, since
                // 8 & 0xa and 8 & 0xd are each nonzero.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or observable change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBlackTitle == variableId) {
            setIsBlackTitle((Boolean) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBlackTitle(@Nullable Boolean IsBlackTitle) {
        this.mIsBlackTitle = IsBlackTitle;
        synchronized(this) {
            // 0x2 selects only the color branch in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBlackTitle);
        super.requestRebind();
    }
    public void setMViewModel(@Nullable BaseViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read mBoolShowLayout from the new model and move the
            // observer registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the mBoolShowLayout registered in executeBindings.
                return onChangeMViewModelMBoolShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelMBoolShowLayout(androidx.databinding.ObservableBoolean MViewModelMBoolShowLayout, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so only that id sets bit 0x1;
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes that arrive during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBlackTitle = mIsBlackTitle;
        com.cydadex.libvid.viewmodel.BaseViewModel mViewModel = mMViewModel;

        int isBlackTitleColorVideoEditBgColorTitleBg = 0;
        int isBlackTitleColorWhiteColorText333333 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBlackTitle = false;
        ObservableBoolean mViewModelMBoolShowLayout = null;
        boolean mViewModelMBoolShowLayoutGet = false;
        int mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE = 0;
        int mViewModelMBoolShowLayoutViewGONEViewVISIBLE = 0;

        // 0xa is the flag bit 0x2 or the full bit 0x8. Example: after setIsBlackTitle(null) the
        // bits are 0x2 and safeUnbox gives false, so the title uses title_bg and the text
        // text_333333; with true it uses video_edit_bg and white.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBlackTitle)
                androidxDatabindingViewDataBindingSafeUnboxIsBlackTitle = androidx.databinding.ViewDataBinding.safeUnbox(isBlackTitle);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBlackTitle) {
                        // These higher bits go only into the local copy and record which branch of
                        // each conditional applies in this pass.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read safeUnbox(isBlackTitle) ? R.color.video_edit_bg : R.color.title_bg
                isBlackTitleColorVideoEditBgColorTitleBg = ((androidxDatabindingViewDataBindingSafeUnboxIsBlackTitle) ? (getColorFromResource(layoutTitleView, R.color.video_edit_bg)) : (getColorFromResource(layoutTitleView, R.color.title_bg)));
                // read safeUnbox(isBlackTitle) ? R.color.white : R.color.text_333333
                isBlackTitleColorWhiteColorText333333 = ((androidxDatabindingViewDataBindingSafeUnboxIsBlackTitle) ? (getColorFromResource(textTitle, R.color.white)) : (getColorFromResource(textTitle, R.color.text_333333)));
        }
        // 0xd covers a change inside the observable (0x1), a new view model (0x4) or a full rebind
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                // read mViewModel != null ? mViewModel.mBoolShowLayout : null
                mViewModelMBoolShowLayout = ((mViewModel) != (null)) ? (mViewModel.mBoolShowLayout) : (null);

                // Moves the listener in slot 0 to the current observable, or removes it when the
                // model or its field is null, so later set calls on an old model no longer rebind
                // this layout.
                updateRegistration(0, mViewModelMBoolShowLayout);

                // With no model or no field the value stays false, which gives the not-showing
                // state.
                if (mViewModelMBoolShowLayout != null) {
                    // read mViewModel.mBoolShowLayout.get()
                    mViewModelMBoolShowLayoutGet = mViewModelMBoolShowLayout.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mViewModelMBoolShowLayoutGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read mViewModel.mBoolShowLayout.get() ? View.VISIBLE : View.INVISIBLE
                mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE = ((mViewModelMBoolShowLayoutGet) ? (View.VISIBLE) : (View.INVISIBLE));
                // read mViewModel.mBoolShowLayout.get() ? View.GONE : View.VISIBLE
                mViewModelMBoolShowLayoutViewGONEViewVISIBLE = ((mViewModelMBoolShowLayoutGet) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The color int is wrapped in a ColorDrawable to serve as the background.
            ViewBindingAdapter.setBackground(this.layoutTitleView, Converters.convertColorToDrawable(isBlackTitleColorVideoEditBgColorTitleBg));
            this.textTitle.setTextColor(isBlackTitleColorWhiteColorText333333);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: when mBoolShowLayout is true, the group is VISIBLE and the progress bar is
            // GONE; when it is false, the group is INVISIBLE and keeps its space while the
            // progress bar shows.
            this.linearViewGroup.setVisibility(mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(mViewModelMBoolShowLayoutViewGONEViewVISIBLE);
        }
    }
}
