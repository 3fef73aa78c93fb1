/*
 * Holds the SDK app id and ad unit ids as public, non-final static strings, which the SDK
 * initializer and the banner and native loaders in this package read when they build requests.
 */
package com.cydadex.ad.csj;

public class CsjAdConfig {
    public static String AD_OPEN_SCREEN_ID = "YOUR_OPEN_SCREEN_AD_ID";
    public static String AD_BANNERID = "YOUR_BANNER_AD_ID";
    public static String AD_APPID = "YOUR_CSJ_APP_ID";
    public static String AD_NATIVE_OR_VIDEO_AD = "YOUR_NATIVE_AD_ID";
    public static String AD_VIDEO = "YOUR_REWARD_VIDEO_AD_ID";
}
