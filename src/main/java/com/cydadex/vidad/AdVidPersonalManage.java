/*
 * Keeps two ad recommendation switches in a private SharedPreferences file, and both default to
 * true when unset. setAdPersonalRecommend saves its switch and then calls
 * updateAdPersonalRecommend, which acts only while AdVidManage allows ads and branches on the
 * configured platform. setAdIndividuationRecommend only saves its value.
 */
package com.cydadex.vidad;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告个性化推荐
 */


public class AdVidPersonalManage {
    /**
     * Keys for the two switches; both are stored in the file named by AD_PERSONAL_RECOMMEND.
     */
    public static final String AD_RECOMMEND = "ad_recommend";
    private static final String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";
    public static final String AD_INDIVIDUATION_RECOMMEND = "ad_individuation_recommend";


    /**
     * Created on the first getInstance call.
     */
    private static AdVidPersonalManage mAdVidPersonalManage;

    public static AdVidPersonalManage getInstance() {
        if (mAdVidPersonalManage == null) {
            mAdVidPersonalManage = new AdVidPersonalManage();
        }
        return mAdVidPersonalManage;
    }

    //更新广告个性化推荐
    public void updateAdPersonalRecommend(boolean isAdRecommend) {
        // While ads are off, a changed switch is only stored and no platform branch runs.
        if (AdVidManage.getAdManage().isShowAd()) {
            //穿山甲广告
            if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 0) {

                //广点通
            } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 1) {

                //广点通
            } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 2) {

                //taku
            } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 4) {

            }
        }
    }

    /**
     * Builds a one-element array; for example, true gives
     * [{"name":"personal_ads_type","value":"1"}]. It returns an empty string if building the JSON
     * throws.
     */
    private String getData(boolean isAdRecommend) {
        try {
            JSONObject adsObj = new JSONObject();
            adsObj.put("name", "personal_ads_type");
            if (isAdRecommend) {
                adsObj.put("value", "1");
            } else {
                adsObj.put("value", "0");
            }
            JSONArray array = new JSONArray();
            array.put(adsObj);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取广告个性化推荐设置状态
     *
     * @return 广告个性化推荐是否开启
     */
    public boolean isAdPersonalRecommend(Context mContext) {
        return mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).getBoolean(AD_RECOMMEND, true);
    }

    /**
     * 设置广告个性化推荐开关状态
     */
    public void setAdPersonalRecommend(Context mContext, boolean isAdRecommend) {
        // commit writes synchronously, so the new value is stored before the platform update runs.
        mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).edit().putBoolean(AD_RECOMMEND, isAdRecommend).commit();
        updateAdPersonalRecommend(isAdRecommend);
    }

    /**
     * 获取广告个性化推荐设置状态
     *
     * @return 广告个性化推荐是否开启
     */
    public boolean isAdIndividuationRecommend(Context mContext) {
        return mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).getBoolean(AD_INDIVIDUATION_RECOMMEND, true);
    }

    /**
     * 设置广告个性化推荐开关状态
     */
    public void setAdIndividuationRecommend(Context mContext, boolean isAdRecommend) {
        mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).edit().putBoolean(AD_INDIVIDUATION_RECOMMEND, isAdRecommend).commit();
    }


}
