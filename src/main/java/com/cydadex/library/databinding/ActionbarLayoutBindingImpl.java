/*
 * Binds the action-bar layout. It maps views into ten slots by tag and id, tracks pending work as
 * bits in mDirtyFlags, and in executeBindings pushes the title colours plus the visibility of the
 * content group and a progress bar. Bit 0x1 marks a change of the ViewModel's ObservableBoolean,
 * 0x2 a change of the ViewModel, 0x4 a change of isBlackTitle and 0x8 a full refresh. Setters and
 * observable callbacks only set bits and request a rebind; executeBindings later takes the bits
 * and updates just the view groups they touch.
 */
package com.cydadex.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.BR;
import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go to slots 5 to 9; slots 0 to 4 hold the root
        // and the views carrying expressions, which are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearActionBar, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.linearLeftLayout, 7);
        sViewsWithIds.put(R.id.linearTitleName, 8);
        sViewsWithIds.put(R.id.linearRightLayout, 9);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActionbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActionbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the ViewModel's mBoolShowLayout, 1 for the ViewModel itself.
        super(bindingComponent, root, 2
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
        // The tags used to locate expression views during mapping are cleared once each view has
        // been captured.
        this.layoutTitleView.setTag(null);
        this.linearViewGroup.setTag(null);
        // The progress bar has no id, so it can only be reached through slot 1.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the views get their colours and visibility without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks, 0xc and 0xb, so the next pass refreshes everything.
                mDirtyFlags = 0x8L;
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
        if (BR.isBlackTitle == variableId) {
            // A value of the wrong type throws ClassCastException; unknown ids return false.
            setIsBlackTitle((Boolean) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((com.cydadex.library.viewmodel.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBlackTitle(@Nullable Boolean IsBlackTitle) {
        this.mIsBlackTitle = IsBlackTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBlackTitle);
        super.requestRebind();
    }
    public void setMViewModel(@Nullable ViewModel MViewModel) {
        // Moves the listener in slot 1 to the new ViewModel and drops the old one; passing null
        // just removes it.
        updateRegistration(1, MViewModel);
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelMBoolShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMViewModel((ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelMBoolShowLayout(androidx.databinding.ObservableBoolean MViewModelMBoolShowLayout, int fieldId) {
        // Only a whole-object notification counts. ObservableBoolean.set notifies that way, while
        // a change reported for a single property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModel(ViewModel MViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean iBlackTitleMIsBlackTitle = mIsBlackTitle;
        int progressVisibility = 0;
        boolean showLayout = false;
        androidx.databinding.ObservableBoolean mViewModelMBoolShowLayout = null;
        int viewGroupVisibility = 0;
        boolean isBlackTitle = false;
        com.cydadex.library.viewmodel.ViewModel mViewModel = mMViewModel;
        int titleBackgroundColor = 0;
        int titleTextColor = 0;

        // 0xc covers isBlackTitle (0x4) and full refresh (0x8). Example: setIsBlackTitle(true)
        // sets 0x4; 0x4 & 0xc is nonzero, so the colours are rebound, but 0x4 & 0xb is zero, so
        // visibility is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
                // read isBlackTitle, null counts as false
                isBlackTitle = androidx.databinding.ViewDataBinding.safeUnbox(iBlackTitleMIsBlackTitle);


                if((dirtyFlags & 0xcL) != 0) {
                    if(isBlackTitle) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read isBlackTitle ? @color/video_edit_bg : @color/title_bg
                titleBackgroundColor = ((isBlackTitle) ? (getColorFromResource(layoutTitleView, R.color.video_edit_bg)) : (getColorFromResource(layoutTitleView, R.color.title_bg)));
                // read isBlackTitle ? @color/white : @color/text_333333
                titleTextColor = ((isBlackTitle) ? (getColorFromResource(textTitle, R.color.white)) : (getColorFromResource(textTitle, R.color.text_333333)));
        }
        // 0xb covers the boolean's value (0x1), the ViewModel (0x2) and full refresh (0x8).
        // Example: replacing the ViewModel sets 0x2, and 0x2 & 0xb is nonzero, so visibility is
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.mBoolShowLayout
                    mViewModelMBoolShowLayout = mViewModel.mBoolShowLayout;
                }
                // Re-registers slot 0 on the current ViewModel's boolean, or clears it when there
                // is none, so later set calls on that boolean reach onFieldChange case 0.
                updateRegistration(0, mViewModelMBoolShowLayout);


                // With no ViewModel or a null field, showLayout stays false, so the progress bar
                // shows and the group is hidden.
                if (mViewModelMBoolShowLayout != null) {
                    // read mViewModel.mBoolShowLayout.get()
                    showLayout = mViewModelMBoolShowLayout.get();
                }


                if((dirtyFlags & 0xbL) != 0) {
                    if(showLayout) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read mViewModel.mBoolShowLayout.get() ? View.GONE : View.VISIBLE
                progressVisibility = ((showLayout) ? (View.GONE) : (View.VISIBLE));
                // read mViewModel.mBoolShowLayout.get() ? View.VISIBLE : View.INVISIBLE
                viewGroupVisibility = ((showLayout) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The colour int is wrapped in a ColorDrawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutTitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBackgroundColor));
            this.textTitle.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.linearViewGroup.setVisibility(viewGroupVisibility);
            this.mboundView1.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
