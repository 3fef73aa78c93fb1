/*
 * Feed ad contract: initAd binds a container and activity, then showAd displays the ad.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 信息流广告
 */
public interface HdNative {
    void initAd(ViewGroup adContainer, Activity activity);
    void showAd();

    void onResume();
    void desrtoy();
}
