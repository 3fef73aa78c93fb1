/*
 * Integer codes 0 to 9 that name the editor's playback and editing states, such as play, pause,
 * stop, preview at a given time, cutting and generating.
 */
package com.belralix.hd.editor.media;

/**
 * Holds only constants, so the states are compared as plain ints.
 */
public class PlayState {
    /**
     * 无播放状态
     */
    public static final int STATE_NONE = 0;

    /**
     * 播放状态
     */
    public static final int STATE_PLAY = 1;

    /**
     * 继续播放状态
     */
    public static final int STATE_RESUME = 2;

    /**
     * 暂停状态
     */
    public static final int STATE_PAUSE = 3;

    /**
     * 停止状态
     */
    public static final int STATE_STOP = 4;

    /**
     * 放弃编辑状态
     */
    public static final int STATE_CANCEL = 5;

    /**
     * 在固定时间预览
     */
    public static final int STATE_PREVIEW_AT_TIME = 6;

    /**
     * 视频分割
     */
    public static final int STATE_CUT = 7;

    /**
     * 视频生成
     */
    public static final int STATE_GENERATE = 8;

    /**
     * 配置时间特效
     */
    public static final int STATE_TIME_EFFECT = 9;


}
