/*
 * Contract for a cut view that takes video info, receives thumbnails by index, and reports
 * rotation through a nested listener, with shared size constants.
 */
package com.belralix.hd.editor.utils;

import android.graphics.Bitmap;

import com.belralix.hd.editor.media.TXVideoInfo;

public interface IVideoCutLayout {

    int MAX_DURATION = 16;

    int DEFAULT_THUMBNAIL_WIDTH = 100;

    int DEFAULT_THUMBNAIL_HEIGHT = 100;

    void setVideoInfo(TXVideoInfo videoInfo);

    void addThumbnail(int index, Bitmap thumbnailBitmap);

    void setOnRotateVideoListener(OnRotateVideoListener onRotateVideoListener);

    interface OnRotateVideoListener {
        void onRotate(int degree);
    }
}
