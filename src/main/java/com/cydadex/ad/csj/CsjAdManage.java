/*
 * Initializes the ad SDK through a lazily created singleton. init stores the context and builds
 * the SDK configuration from the app id and the user's personalized-recommendation setting. It
 * then starts the SDK with a callback that only prints an empty line on success or failure. The
 * settings are read once, when init runs.
 */
package com.cydadex.ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.cydadex.ad.AdPersonalManage;

public class CsjAdManage {
    private Context context;
    private static CsjAdManage adManage = null;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CsjAdManage getAdManage() {
        if (adManage == null) {
            adManage = new CsjAdManage();
        }
        return adManage;
    }

    public void init(Context context) {
        this.context = context;
        initCSJAd(context);
    }

    //初始化穿山甲广告配置
    private void initCSJAd(Context context) {
        //初始化sdk，按个性化推荐开关传入 personal_ads_type
        String csjData = AdPersonalManage.getInstance().isAdPersonalRecommend(context) ? "1" : "0";
        // The personalization flag is sent as a JSON array of name/value pairs. For example, with
        // recommendation turned off, csjData is "0" and the string becomes
        // [{"name":"personal_ads_type","value":"0"}]. start is called right after init, so the SDK
        // starts with this configuration.
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(CsjAdConfig.AD_APPID)
                        .appName("去水印")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType()
                        .supportMultiProcess(false)
                        .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + csjData + "\"}]")
                        .customController(new TTCustomController() {

                            @Override
                            public boolean alist() {

                                return false;
                            }

                            // Returning false tells the SDK it may not use location data.
                            @Override
                            public boolean isCanUseLocation() {
                                return false;
                            }
                        })
                        .build());
        //启动sdk
        TTAdSdk.start(new TTAdSdkInitCallback());

    }

    //穿山甲配置回调接口
    static class TTAdSdkInitCallback implements TTAdSdk.Callback {
        /**
         * Both callbacks print an empty line, so the failure code and message are not kept.
         */
        @Override
        public void success() {
            System.out.println("");
        }

        @Override
        public void fail(int i, String s) {
            System.out.println("");
        }
    }


}
