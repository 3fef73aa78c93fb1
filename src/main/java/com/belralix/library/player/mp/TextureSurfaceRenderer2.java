package com.belralix.library.player.mp;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Output side of a player view: wraps the view's SurfaceTexture in the Surface the player draws
 * into. Frames reach the view as decoded; no GL pass runs in between.
 */
public abstract class TextureSurfaceRenderer2 {
    private Surface mSurface;

    /**
     * Creates a new Surface for the given texture each time it is called.
     */
    public void setUpSurfaceTexture(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
    }

    /**
     * Null until setUpSurfaceTexture runs, and null again after release.
     */
    public Surface getSurface() {
        return mSurface;
    }

    public void release() {
        // The null check makes repeated release calls a no-op.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }
}
