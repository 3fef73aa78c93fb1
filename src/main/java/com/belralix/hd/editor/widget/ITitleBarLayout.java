package com.belralix.hd.editor.widget;

import android.view.View;

/**
 * Title bar with back and right click targets and a text at each POSITION.
 */
public interface ITitleBarLayout {

    void setOnBackClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    /**
     * Sets the text at the left, middle or right of the bar.
     */
    void setTitle(String title, POSITION position);

    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }
}
