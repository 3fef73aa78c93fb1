/*
 * A bubble subtitle view that adds one SubtitleText field, with a getter, to
 * BubbleSubtitleFloatLayerView. Its three constructors hand everything to the parent, so text,
 * time range and position handling all come from there.
 */
package com.belralix.hd.editor.widget.bubble.bubbleview;

import android.content.Context;
import android.util.AttributeSet;

import com.belralix.hd.editor.widget.floatlayer.BubbleSubtitleFloatLayerView;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;

/**
 * <p>气泡（支持自定义）</p>
 */
public class BubbleView extends BubbleSubtitleFloatLayerView {
    private static final String TAG = "BubbleView";

    /**
     * <p>函数含义：获取字幕文本</p>
     *
     * @return SubtitleText 字幕文本
     */
    public SubtitleText getSubtitleText() {
        return mSubtitleText;
    }

    private SubtitleText mSubtitleText;

    /**
     * The standard View constructors let the view be inflated from a layout file;
     * BubbleViewFactory casts the inflated root to this class, so that root must be a BubbleView.
     */
    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context) {
        super(context);
    }

}
