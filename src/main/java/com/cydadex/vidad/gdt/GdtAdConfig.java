/*
 * Compile-time constant identifiers for the app and for its native, splash, banner and reward
 * video slots.
 */
package com.cydadex.vidad.gdt;

public class GdtAdConfig {
    //广点通广告
    public static final String AD_APPID = "YOUR_GDT_APP_ID";
    //广点通原生模板广告
    public static final String AD_NATIVE_AD = "YOUR_GDT_NATIVE_ID";
    //广点通开屏广告
    public static final String AD_OPEN_SCREEN_ID = "YOUR_GDT_SPLASH_ID";
    //广点通banner广告
    public static final String AD_BANNERID = "YOUR_GDT_BANNER_ID";
    //广点通激励视频广告
    public static final String AD_VIDEO = "YOUR_GDT_VIDEO_ID";
}
