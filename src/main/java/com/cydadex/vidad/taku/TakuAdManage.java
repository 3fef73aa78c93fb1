package com.cydadex.vidad.taku;

import android.content.Context;

import com.cydadex.vidad.OnAdSdkInitCallback;

/**
 * Taku 广告初始化 (stand-in: no Taku SDK in the build, init reports success at once)
 */
public class TakuAdManage {
    private static TakuAdManage adManage;

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static TakuAdManage getAdManage() {
        if (adManage == null) {
            adManage = new TakuAdManage();
        }
        return adManage;
    }

    /**
     * 初始化广告SDK
     */
    public void init(Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
        // Success is reported at once on the calling thread, before init returns. The context is
        // not read.
        if (onAdSdkInitCallback != null) {
            onAdSdkInitCallback.initSuccess();
        }
    }
}
