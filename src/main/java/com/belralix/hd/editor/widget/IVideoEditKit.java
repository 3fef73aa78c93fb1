/*
 * Lifecycle contract for an edit component: set path and config, init player, start, stop, back
 * and release.
 */
package com.belralix.hd.editor.widget;

import com.belralix.hd.editor.model.ProcessParams;

public interface IVideoEditKit {

    void setVideoPath(String path);

    void setConfig(ProcessParams config);

    void start();

    void stop();

    void backPressed();

    void initPlayer();

    void release();
}
