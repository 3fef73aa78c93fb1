package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belralix.hd.editor.paster.view.ExpressionPasterView;

/**
 * <p>表情贴纸浮层的集合</p>
 * Shows each paster only within its time range. A click on a paster, single or double as enabled,
 * brings it to the front.
 */
public class ExpressionFloatLayerViewGroup extends FrameLayout implements View.OnClickListener {
    private boolean mEnableChildSingleClick = true;
    private boolean mEnableChildDoubleClick = false;
    /**
     * Two clicks less than 300 ms apart count as a double click.
     */
    private long mLastClickTime = 0;

    public ExpressionFloatLayerViewGroup(Context context) {
        super(context);
    }

    public ExpressionFloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOperationView(ExpressionPasterView view) {
        addView(view);
        // This group becomes the paster's click listener, replacing any listener set before.
        view.setOnClickListener(this);
    }

    public void enableChildSingleClick(boolean enable) {
        mEnableChildSingleClick = enable;
    }

    public void enableDoubleChildClick(boolean enable) {
        mEnableChildDoubleClick = enable;
    }

    /**
     * A paster outside its time range is GONE, the state it is added in.
     */
    public void updateFloatLayerView(int currentTimeMs) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be an ExpressionPasterView; any other child throws
            // ClassCastException here.
            ExpressionPasterView view = (ExpressionPasterView) getChildAt(i);
            // Both ends are inclusive: a paster from 1000 to 2000 shows at 1000 and at 2000.
            boolean show = currentTimeMs >= view.getStartTime() && currentTimeMs <= view.getEndTime();
            view.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        boolean isDouble = now - mLastClickTime < 300;
        // The time is reset after a double click so that a third quick click counts as single. The
        // first click of a pair has already been handled as single.
        mLastClickTime = isDouble ? 0 : now;
        if (isDouble ? mEnableChildDoubleClick : mEnableChildSingleClick) {
            v.bringToFront();
        }
    }
}
