package com.cydadex.vidad.model;

/**
 * 广告及支付配置，由 AdVidManage 从配置文件中读取
 */
public class ConfigAd {
    /**
     * Defaults until a setter overrides them: ads hidden, splash, banner, native and reward
     * enabled, and VIP off.
     */
    private boolean isShowAd = false;//是否显示ad
    private int adPlatform = 2;//0 穿山甲 1、2 广点通 4 taku
    private boolean isApplyApp = false;
    /**
     * Only a getter exists here, so no method in this class changes this default of false.
     */
    private boolean isTimeControlAd = false;//是否按时间控制广告
    private boolean isOpenSplash = true;
    private boolean isOpenBanner = true;
    private boolean isOpenNative = true;
    private boolean isOpenReward = true;
    private boolean isOpenVip = false;
    /**
     * These string fields, and the three after the pay key, have no default and read as null until
     * set.
     */
    private String wanJuanShowTime;
    private String zhaoJianShowTime;
    private String weiXinPayApiKey = "YOUR_WEIXIN_PAY_API_KEY";
    private String secretId;
    private String secretKey;
    private String tengXunAudioAppid;
    /**
     * vipPrice starts at 960, while the year, season and month prices and freeParseCount start at
     * 0. A zero in those fields can therefore also mean the value was never set.
     */
    private int vipPrice = 960;
    private int yearPrice;
    private int seasonPrice;
    private int monthPrice;
    private int freeParseCount;

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public boolean isApplyApp() {
        return isApplyApp;
    }

    public void setApplyApp(boolean applyApp) {
        isApplyApp = applyApp;
    }

    public boolean isTimeControlAd() {
        return isTimeControlAd;
    }

    public boolean isOpenSplash() {
        return isOpenSplash;
    }

    public void setOpenSplash(boolean openSplash) {
        isOpenSplash = openSplash;
    }

    public boolean isOpenBanner() {
        return isOpenBanner;
    }

    public void setOpenBanner(boolean openBanner) {
        isOpenBanner = openBanner;
    }

    public boolean isOpenNative() {
        return isOpenNative;
    }

    public void setOpenNative(boolean openNative) {
        isOpenNative = openNative;
    }

    public boolean isOpenReward() {
        return isOpenReward;
    }

    public void setOpenReward(boolean openReward) {
        isOpenReward = openReward;
    }

    public boolean isOpenVip() {
        return isOpenVip;
    }

    public void setOpenVip(boolean openVip) {
        isOpenVip = openVip;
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

    public String getWeiXinPayApiKey() {
        return weiXinPayApiKey;
    }

    public void setWeiXinPayApiKey(String weiXinPayApiKey) {
        this.weiXinPayApiKey = weiXinPayApiKey;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getTengXunAudioAppid() {
        return tengXunAudioAppid;
    }

    public void setTengXunAudioAppid(String tengXunAudioAppid) {
        this.tengXunAudioAppid = tengXunAudioAppid;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(int yearPrice) {
        this.yearPrice = yearPrice;
    }

    public int getSeasonPrice() {
        return seasonPrice;
    }

    public void setSeasonPrice(int seasonPrice) {
        this.seasonPrice = seasonPrice;
    }

    public int getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(int monthPrice) {
        this.monthPrice = monthPrice;
    }

    public int getFreeParseCount() {
        return freeParseCount;
    }

    public void setFreeParseCount(int freeParseCount) {
        this.freeParseCount = freeParseCount;
    }
}
