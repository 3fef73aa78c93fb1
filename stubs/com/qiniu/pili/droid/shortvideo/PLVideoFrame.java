// Replaces Qiniu PLDroid ShortVideo's PLVideoFrame: one decoded frame of a PLMediaFile.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final Bitmap mBitmap;
    private final long mTimestampMs;

    PLVideoFrame(Bitmap bitmap, long timestampMs) {
        mBitmap = bitmap;
        mTimestampMs = timestampMs;
    }

    public long getTimestampMs() {
        return mTimestampMs;
    }

    public Bitmap toBitmap() {
        return mBitmap;
    }
}
