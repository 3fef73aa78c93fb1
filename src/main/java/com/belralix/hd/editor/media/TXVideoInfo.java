package com.belralix.hd.editor.media;

/**
 * Facts of the video being edited; duration is in ms.
 */
public class TXVideoInfo {
    /**
     * Copied when getTXVideoInfo is called; it does not follow later changes.
     */
    public long duration;
}
