package com.belralix.hd.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.belralix.hd.editor.media.VideoEditerSDK;

/**
 * Area of the editor screens that shows the preview player.
 */
public class VideoPlayLayout extends FrameLayout {

    public VideoPlayLayout(Context context) {
        super(context);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the player of VideoEditerSDK, made by initSDK, in the middle of this area in place of
     * anything shown before.
     */
    public void initPlayerLayout() {
        // Cleared first so calling this again leaves one player view instead of stacking them.
        removeAllViews();
        addView(VideoEditerSDK.getInstance().getEditer(),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
