/*
 * Plain holder for a bubble's text, background bitmap and SubtitleText info, in public mutable
 * fields with no checks.
 */
package com.belralix.hd.editor.widget.bubble.bubbleview;

import android.graphics.Bitmap;

import com.belralix.hd.editor.widget.subtitle.SubtitleText;

public class BubbleViewParams {
    /**
     * <p>气泡文字</p>
     */
    public String text;
    /**
     * <p>气泡图片</p>
     */
    public Bitmap bubbleBitmap;
    /**
     * <p>气泡文字信息</p>
     */
    public SubtitleText subtitleText;
}
