package com.cydadex.vidad.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.vidad.HdNative;

/**
 * Taku 信息流广告 (stand-in: shows nothing)
 */
public class TakuNative implements HdNative {
    private ViewGroup linearAd;

    @Override
    public void initAd(ViewGroup hdLinearAd, Activity mActivity) {
        linearAd = hdLinearAd;
    }

    @Override
    public void showAd() {
    }

    @Override
    public void desrtoy() {
        // Throws NullPointerException if initAd was never called, since the container is set only
        // there.
        linearAd.removeAllViews();
    }

    @Override
    public void onResume() {

    }
}
