package com.renrifen.videoeditor.graffiti;

/**
 * 画布的编辑模式：无（移动贴纸和文字）、涂鸦、马赛克
 */
public enum VidIMGMode {
    /**
     * NONE sends touches to sticker drag and pinch. DOODLE and MOSAIC record paths.
     */
    NONE,
    DOODLE,
    MOSAIC
}
