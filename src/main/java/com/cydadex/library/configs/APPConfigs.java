/*
 * Holds app-wide constants read by other code: a reference screen size of 1080 by 1920, a root
 * directory name, folder names for videos, cache, images, audio, transitions, subtitles, words,
 * fonts, logs, GIFs and short videos, a format template for a short-video parsing request, and a
 * list page size of 10. Every member is static and final except the parsing template, which other
 * code can reassign.
 */
package com.cydadex.library.configs;

/**
 * <p>描述：配置参数管理</p>
 */
public class APPConfigs {

    /**
     * 大屏宽度
     */
    public static final int BIG_SCREEN_WIDTH = 1080;
    /**
     * 大屏高度
     */
    public static final int BIG_SCREEN_HEIGHT = 1920;

    /**
     * Authority name for a file content provider; any call that builds content URIs with it must
     * pass this exact string.
     */
    public static final String APP_FILE_AUTHORITIES_NAME = "com.renrifen.mitoapp.fileprovider";
    /**
     * 系统项目文件名称
     */
    public static final String ROOT_DIRECTORY = "HdVideoEdit";
    /**
     * 视频文件夹名称
     */
    public static final String SYSTEM_FILE_NAME = "videos";
    /**
     * 缓存文件夹名称
     */
    public static final String SYSTEM_CACHE_NAME = "cache";
    /**
     * 图片文件夹名称
     */
    public static final String SYSTEM_IMAGE_NAME = "images";
    /**
     * 音乐文件名称
     */
    public static final String SYSTEM_FILE_AUDIO = "audio";
    /**
     * 转场文件夹名称
     */
    public static final String SYSTEM_TRANSITIONS_NAME = "transitions";
    /**
     * 字幕文件名称
     */
    public static final String SYSTEM_STR_NAME = "srt";
    /**
     * 文字文件夹名称
     */
    public static final String SYSTEM_WORD_NAME = "words";
    /**
     * 字体文件夹名称
     */
    public static final String SYSTEM_FONTS_NAME = "fonts";
    /**
     * 日志记录文件名称
     */
    public static final String SYSTEM_LOG_NAME = "logs";

    public static final String SYSTEM_FILE_GIF = "gif";

    /**
     * 短视频文件名称
     */
    public static final String SYSTEM_SHORT_VIDEO_NAME = "ShortVideo";

    /**
     * 解析短视频地址
     */
    public static String PARSE_SHORT_VIDEO_URL = "https://api.spapi.cn/get?appkey=YOUR_APP_KEY&url=%s";

    /**
     * 分页大小
     */
    public static final int LIST_PAGER_COUNT = 10;
}
