package com.daasuu.epf;

import android.content.Context;

import com.belralix.library.player.mp.TextureSurfaceRenderer2;

/**
 * Renderer of GlPlayerView. The context served the GL filter pass, which this build does not run,
 * so video frames go straight to the view's surface.
 */
public class VideoTextureSurfaceRenderer2 extends TextureSurfaceRenderer2 {

    /**
     * The context argument is not read; only the superclass's no-argument constructor runs.
     */
    public VideoTextureSurfaceRenderer2(Context context) {
    }
}
