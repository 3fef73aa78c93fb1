/*
 * Watermark bitmap placed in a frame over a start-to-end time span.
 */
package com.belralix.hd.editor.model;

import android.graphics.Bitmap;

public class TXPaster {

    public Bitmap pasterImage;//水印图片
    public TXRect frame;//水印尺寸
    public long startTime;//视频开始时间
    public long endTime;//视频结束时间
}
