/*
 * A lazily created singleton. init stores the context and the callback, queries the
 * personalized-recommendation setting through AdVidPersonalManage, then reports success
 * synchronously on the caller's thread.
 */
package com.cydadex.vidad.csj;

import android.content.Context;

import com.cydadex.vidad.AdVidPersonalManage;
import com.cydadex.vidad.OnAdSdkInitCallback;

public class CsjAdManage {

    private OnAdSdkInitCallback mOnAdSdkInitCallback;

    private static CsjAdManage adManage;
    private Context context = null;

    public static CsjAdManage getAdManage() {
        if (adManage == null) {
            adManage = new CsjAdManage();
        }
        return adManage;
    }

    /**
     * 初始化广告SDK
     */
    public void init(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
        this.context = context;
        mOnAdSdkInitCallback = onAdSdkInitCallback;
        initCSJAd(context);
    }

    /**
     * 初始化穿山甲广告
     */
    private void initCSJAd(Context context) {
        //查询是否开启个性化推荐
        AdVidPersonalManage.getInstance().isAdPersonalRecommend(context);
        // Called directly after the query, so a null callback passed to init fails here.
        mOnAdSdkInitCallback.initSuccess();
    }
}
