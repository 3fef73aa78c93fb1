/*
 * Static identifiers for the app and for its splash, banner, native and reward video slots; they
 * are non-final, so they can be reassigned at runtime.
 */
package com.cydadex.vidad.csj;

public class CsjAdConfig {

    //穿山甲广告
    public static String AD_APPID = "YOUR_CSJ_APP_ID";
//穿山甲开屏广告
    public static String AD_OPEN_SCREEN_ID = "YOUR_CSJ_SPLASH_ID";
//穿山甲banner广告
    public static String AD_BANNERID = "YOUR_CSJ_BANNER_ID";
//穿山甲信息流广告
    public static String AD_NATIVE_OR_VIDEO_AD = "YOUR_CSJ_NATIVE_ID";
//穿山甲激励视频ID
    public static String AD_VIDEO = "YOUR_CSJ_VIDEO_ID";
}
