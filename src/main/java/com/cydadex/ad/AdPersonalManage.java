/*
 * Stores two personalized-ad switches in a private SharedPreferences file and pushes one of them
 * to the active ad SDK. setAdPersonalRecommend saves the value with commit, then calls
 * updateAdPersonalRecommend. That method does nothing unless AdManage reports ads as shown, and
 * otherwise branches on the configured platform. The individuation switch is only stored and read
 * here. Both switches read as true when never set.
 */
package com.cydadex.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPersonalManage {
    private static final String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";
    /**
     * 广告推荐
     */
    public static final String AD_RECOMMEND = "ad_recommend";
    /**
     * 个性化推荐
     */
    public static final String AD_INDIVIDUATION_RECOMMEND = "ad_individuation_recommend";

    private static AdPersonalManage mAdPersonalManage;

    public static AdPersonalManage getInstance() {
        if (mAdPersonalManage == null) {
            mAdPersonalManage = new AdPersonalManage();
        }
        return mAdPersonalManage;
    }

    /**
     * Platform 0 receives a JSON array through TTAdConfig. Platform 2 receives
     * setPersonalizedState with 1 when isOpen is false and 0 when it is true. Platform 1 and any
     * other value make no SDK call.
     */
    public void updateAdPersonalRecommend(boolean isOpen) {
        if (AdManage.getAdManage().isShowAd()) {
            if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(getData(isOpen)).build());
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
                //平台 1 不做处理
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
                GlobalSetting.setPersonalizedState(!isOpen ? 1 : 0);
            }
        }
    }

    /**
     * Builds [{"name":"personal_ads_type","value":"1"}] for true and the same with "0" for false.
     * Returns an empty string only if building the JSON throws.
     */
    private String getData(boolean isOpen) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            if (isOpen) {
                jsonObject.put("value", "1");
            } else {
                jsonObject.put("value", "0");
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isAdPersonalRecommend(Context context) {
        SharedPreferences personalRecommendSharedPreferences = context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE);
        return personalRecommendSharedPreferences.getBoolean(AD_RECOMMEND, true);
    }

    public void setAdPersonalRecommend(Context context, boolean value) {
        SharedPreferences personalRecommendSharedPreferences = context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the SDK is told about it.
        personalRecommendSharedPreferences.edit().putBoolean(AD_RECOMMEND, value).commit();
        updateAdPersonalRecommend(value);
    }

    public boolean isAdIndividuationRecommend(Context context) {
        SharedPreferences personalRecommendSharedPreferences = context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE);
        return personalRecommendSharedPreferences.getBoolean(AD_INDIVIDUATION_RECOMMEND, true);
    }

    public void setAdIndividuationRecommend(Context context, boolean value) {
        SharedPreferences personalRecommendSharedPreferences = context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE);
        // Unlike setAdPersonalRecommend, this setter makes no SDK call.
        personalRecommendSharedPreferences.edit().putBoolean(AD_INDIVIDUATION_RECOMMEND, value).commit();
    }
}
