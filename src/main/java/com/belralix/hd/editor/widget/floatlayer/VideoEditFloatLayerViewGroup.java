package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belralix.hd.editor.widget.bubble.bubbleview.BubbleView;

/**
 * <p>视频编辑字幕浮层的集合</p>
 * Shows each subtitle only within its time range. A click on a subtitle, single or double as
 * enabled, brings it to the front.
 */
public class VideoEditFloatLayerViewGroup extends FrameLayout implements View.OnClickListener {
    private boolean mEnableChildSingleClick = true;
    private boolean mEnableChildDoubleClick = false;
    /**
     * Two clicks less than 300 ms apart count as a double click.
     */
    private long mLastClickTime = 0;

    public VideoEditFloatLayerViewGroup(Context context) {
        super(context);
    }

    public VideoEditFloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOperationView(BubbleView view) {
        addView(view);
        view.setOnClickListener(this);
    }

    public void enableChildSingleClick(boolean enable) {
        mEnableChildSingleClick = enable;
    }

    public void enableDoubleChildClick(boolean enable) {
        mEnableChildDoubleClick = enable;
    }

    /**
     * A subtitle outside its time range is INVISIBLE, so it keeps its measured size.
     */
    public void updateFloatLayerView(int currentTimeMs) {
        for (int i = 0; i < getChildCount(); i++) {
            BubbleView view = (BubbleView) getChildAt(i);
            boolean show = currentTimeMs >= view.getStartTime() && currentTimeMs <= view.getEndTime();
            view.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        boolean isDouble = now - mLastClickTime < 300;
        mLastClickTime = isDouble ? 0 : now;
        if (isDouble ? mEnableChildDoubleClick : mEnableChildSingleClick) {
            v.bringToFront();
        }
    }
}
