/*
 * A lazily created singleton whose init hands straight to initAd, which reports success on the
 * caller's thread before init returns; the callback must not be null.
 */
package com.cydadex.vidad.gdt;

import android.content.Context;

import com.cydadex.vidad.OnAdSdkInitCallback;

public class GDTAdManage {
    private static GDTAdManage adManage;

    public static GDTAdManage getAdManage() {
        if (adManage == null) {
            adManage = new GDTAdManage();
        }
        return adManage;
    }

    /**
     * 初始化广告SDK
     */
    public void init(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
        initAd(context, onAdSdkInitCallback);
    }

    /**
     * 初始化广点通广告
     */
    private void initAd(
            Context mContext,
            OnAdSdkInitCallback onAdSdkInitCallback
    ) {
        onAdSdkInitCallback.initSuccess();
    }
}
