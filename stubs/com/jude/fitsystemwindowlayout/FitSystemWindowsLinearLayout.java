// Replaces FitSystemWindowLayout's FitSystemWindowsLinearLayout (com.jude.fitsystemwindowlayout): a LinearLayout that pads its top by the status bar, so its content sits below it.
package com.jude.fitsystemwindowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class FitSystemWindowsLinearLayout extends LinearLayout {

    private final int mPaddingTop;

    public FitSystemWindowsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaddingTop = getPaddingTop();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int statusBar = insets.getInsets(WindowInsets.Type.statusBars()).top;
        setPadding(getPaddingLeft(), mPaddingTop + statusBar, getPaddingRight(), getPaddingBottom());
        return insets;
    }
}
