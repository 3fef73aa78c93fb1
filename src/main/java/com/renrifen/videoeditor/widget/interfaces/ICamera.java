/*
 * Declares a camera contract: a caller supplies a preview texture and a Config with minimum
 * preview and picture widths plus a ratio, opens a camera by index, starts preview, and receives
 * raw frame bytes with their sizes through a registered callback.
 */
package com.renrifen.videoeditor.widget.interfaces;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

public interface ICamera {

    class Config {
        public int minPreviewWidth;
        public int minPictureWidth;
        public float rate = 1.778f;
    }

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    void setConfig(Config config);

    void open(int index);

    boolean close();

    Point getPreviewSize();

    Point getPictureSize();

    void preview();

    // this the preview data listener
    interface PreviewFrameCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    void setOnPreviewFrameCallback(PreviewFrameCallback callback);
}
