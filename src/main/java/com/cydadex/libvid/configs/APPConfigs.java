/*
 * Shared constants for list paging, the short-video parsing endpoint, the large-screen size,
 * folder names under the app's storage root and the file provider authority.
 */
package com.cydadex.libvid.configs;

/**
 * 配置参数文件
 * */
public class APPConfigs {
    public static final int LIST_PAGER_COUNT = 10;//请求列表每页数量

    /**
     * Format string whose %s takes the short video URL; it is not final, so code can reassign it
     * at runtime.
     */
    public static String PARSE_SHORT_VIDEO_URL = "https://api.spapi.cn/get?appkey=YOUR_APP_KEY&url=%s";//短视频解析接口地址

    //系统目录设置

    public static final int BIG_SCREEN_HEIGHT = 1920;//定义大屏参数
    /**
     * Width that pairs with BIG_SCREEN_HEIGHT.
     */
    public static final int BIG_SCREEN_WIDTH = 1080;

    /**
     * 全局app的路径
     */
    public static final String ROOT_DIRECTORY = "HdVideoEdit";
    /**
     * 存放视频的跟目录
     * */
    public static final String SYSTEM_FILE_NAME = "videos";
    /**
     * 存放图片的跟目录
     */
    public static final String SYSTEM_IMAGE_NAME = "images";
    /**
     * 存放音频的跟目录
     */
    public static final String SYSTEM_FILE_AUDIO = "audio";
    /**
     * 存放gif的跟目录
     */
    public static final String SYSTEM_FILE_GIF = "gif";

    /**
     * 系统日志跟目录
     */
    public static final String SYSTEM_LOG_NAME = "logs";

    /**
     * 系统拓展字体目录
     */
    public static final String SYSTEM_FONTS_NAME = "fonts";

    /**
     * 系统转场效果目录
     */
    public static final String SYSTEM_TRANSITIONS_NAME = "transitions";
    /**
     * 系统生词本目录
     */
    public static final String SYSTEM_WORD_NAME = "words";
    /**
     * 系统字幕本目录
     */
    public static final String SYSTEM_STR_NAME = "srt";

    public static final String SYSTEM_CACHE_NAME = "cache";//系统缓存

    /**
     * 系统短视频目录
     */
    public static final String SYSTEM_SHORT_VIDEO_NAME = "ShortVideo";

    /**
     * A FileProvider rejects content URI requests whose authority does not match one it declares,
     * so this value must equal the declared authority.
     */
    public static final String APP_FILE_AUTHORITIES_NAME = "com.renrifen.mitoapp.fileprovider";//文件适配器对应授权文件名字
}
