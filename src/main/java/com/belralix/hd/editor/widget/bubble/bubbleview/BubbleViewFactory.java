package com.belralix.hd.editor.widget.bubble.bubbleview;

import android.content.Context;
import android.view.View;

import com.belralix.hd.editor.widget.subtitle.DragSubtitleLayout;
import com.belralix.videoclipeditviewtest.R;

/**
 * <p>气泡工厂</p>
 * 如果要增加气泡样式，就在这产生
 */
public class BubbleViewFactory {

    /**
     * <p>函数含义：创建一个气泡</p>
     *
     * @param context 上下文信息
     * @return 气泡
     */
    public static DragSubtitleLayout newOperationView(Context context) {
        // The layout's root element has to be a DragSubtitleLayout, or else this cast throws
        // ClassCastException. Passing a null root means the layout params of the returned view are
        // not resolved against any parent.
        return (DragSubtitleLayout) View.inflate(context, R.layout.layout_default_bubble_view, null);
    }

    /**
     * <p>函数含义：加载气泡</p>
     *
     * @param context 上下文
     * @param layoutId 传入的layout
     * @return 气泡
     */
    public static BubbleView newOperationView(Context context, int layoutId) {
        // The root of layoutId has to be a BubbleView or one of its subclasses, or else the cast
        // fails at runtime.
        return (BubbleView) View.inflate(context, layoutId, null);
    }
}
