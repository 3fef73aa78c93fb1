/*
 * Holds advertising and payment settings as a mutable bean. Each field has a plain getter and
 * setter with no checks, so callers read whatever was last set. Fields that are never set keep the
 * defaults given in their declarations.
 */
package com.cydadex.ad.model;

public class ConfigAd {

    /**
     * These are the values meant for adPlatform, but setAdPlatform accepts any int, so nothing
     * here keeps the field within these three.
     */
    public static final int PLATFORM_CSJ = 0;
    public static final int PLATFORM_KS = 1;
    public static final int PLATFORM_GDT = 2;

    private boolean isShowAd = false;//是否显示ad
    private boolean isShowSplashAd = false;//开屏广告是否开启
    private boolean isOpenAutoSwitcherAd = true;//是否开启自动切换广告 默认开启
    private boolean isCloseClickAdLimit = false;//是否关闭广告点击上限
    private boolean isVerifyDialog = true; //是否二次确认
    /**
     * The four show-time settings are kept as strings and start as null; this class never parses
     * them or checks their format.
     */
    private String splashWanJuanShowTime;
    private String splashZhaoJianShowTime;
    private String wanJuanShowTime;
    private String zhaoJianShowTime;
    /**
     * Keeps this fixed default string until setWeiXinPayApiKey replaces it.
     */
    private String weiXinPayApiKey = "YOUR_WEIXIN_PAY_API_KEY";
    /**
     * Stored as a bare int whose unit is not stated here; the setter accepts any value, including
     * zero or negatives.
     */
    private int vipPrice=960;
    private boolean isSdkAutoBanner=true;
    /**
     * Defaults to PLATFORM_GDT, so getAdPlatform returns 2 until setAdPlatform is called.
     */
    private int adPlatform=PLATFORM_GDT;
    public String getSplashWanJuanShowTime() {
        return splashWanJuanShowTime;
    }

    /**
     * The boolean accessors follow the JavaBeans is/set pairing, so bean-style tools see each
     * property without the is prefix, for example openAutoSwitcherAd.
     */
    public boolean isOpenAutoSwitcherAd() {
        return isOpenAutoSwitcherAd;
    }

    public void setOpenAutoSwitcherAd(boolean openAutoSwitcherAd) {
        isOpenAutoSwitcherAd = openAutoSwitcherAd;
    }

    public void setSplashWanJuanShowTime(String splashWanJuanShowTime) {
        this.splashWanJuanShowTime = splashWanJuanShowTime;
    }

    public String getSplashZhaoJianShowTime() {
        return splashZhaoJianShowTime;
    }

    public void setSplashZhaoJianShowTime(String splashZhaoJianShowTime) {
        this.splashZhaoJianShowTime = splashZhaoJianShowTime;
    }

    public String getWanJuanShowTime() {
        return wanJuanShowTime;
    }

    public void setWanJuanShowTime(String wanJuanShowTime) {
        this.wanJuanShowTime = wanJuanShowTime;
    }

    public String getZhaoJianShowTime() {
        return zhaoJianShowTime;
    }

    public void setZhaoJianShowTime(String zhaoJianShowTime) {
        this.zhaoJianShowTime = zhaoJianShowTime;
    }

    public boolean isShowAd(){
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public boolean isShowSplashAd() {
        return isShowSplashAd;
    }

    public void setShowSplashAd(boolean showSplashAd) {
        isShowSplashAd = showSplashAd;
    }

    public boolean isCloseClickAdLimit() {
        return isCloseClickAdLimit;
    }

    public void setCloseClickAdLimit(boolean closeClickAdLimit) {
        isCloseClickAdLimit = closeClickAdLimit;
    }

    public boolean isVerifyDialog() {
        return isVerifyDialog;
    }

    public void setVerifyDialog(boolean verifyDialog) {
        isVerifyDialog = verifyDialog;
    }

    public String getWeiXinPayApiKey() {
        return weiXinPayApiKey;
    }

    public void setWeiXinPayApiKey(String weiXinPayApiKey) {
        this.weiXinPayApiKey = weiXinPayApiKey;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean isSdkAutoBanner() {
        return isSdkAutoBanner;
    }

    public void setSdkAutoBanner(boolean sdkAutoBanner) {
        isSdkAutoBanner = sdkAutoBanner;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }
}
