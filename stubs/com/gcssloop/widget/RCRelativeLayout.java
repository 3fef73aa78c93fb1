// Replaces rclayout's RCRelativeLayout (com.gcssloop.widget): a RelativeLayout whose children are clipped to the rounded outline of its background.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes such as round_corner are ignored here, unlike rclayout; the background's
        // outline sets the clip.
        setClipToOutline(true);
    }
}
