package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * <p>浮层操作视图的集合</p>
 * Each float layer fills the group and draws itself at its own position.
 */
public class FloatLayerViewGroup extends FrameLayout {

    /**
     * <p>浮层操作实现了点击事件</p>
     */
    public interface OnItemClickListener {
        void onLayerOperationViewItemClick(FloatLayerView view, int lastSelectedViewPos, int currentSelectedViewPos);
    }

    public FloatLayerViewGroup(Context context) {
        super(context);
    }

    public FloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOperationView(FloatLayerView view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the layers whose time range holds the time, both ends included, and hides the rest.
     */
    public void updateFloatLayerView(int currentTimeMs) {
        for (int i = 0; i < getChildCount(); i++) {
            FloatLayerView view = (FloatLayerView) getChildAt(i);
            boolean show = currentTimeMs >= view.getStartTime() && currentTimeMs <= view.getEndTime();
            view.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }
}
