package com.belralix.hd.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belralix.videoclipeditviewtest.R;

/**
 * Views of the edit screen: title bar and the area of the preview player.
 */
public abstract class AbsVideoEditUI extends RelativeLayout implements IVideoEditKit {
    private TitleBarLayout mTitleBar;
    private VideoPlayLayout mVideoPlayLayout;

    public AbsVideoEditUI(Context context) {
        // All constructors chain to the three-argument one, so every path inflates the layout.
        this(context, null);
    }

    public AbsVideoEditUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsVideoEditUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view, so the ids below have to be in video_edit_layout or the getters
        // return null.
        inflate(context, R.layout.video_edit_layout, this);
        mTitleBar = findViewById(R.id.titleBar_layout);
        mVideoPlayLayout = findViewById(R.id.video_play_layout);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public VideoPlayLayout getVideoPlayLayout() {
        return mVideoPlayLayout;
    }
}
