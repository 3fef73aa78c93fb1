/*
 * Holds one splash ad chosen from the configured platform and forwards calls to it. Nothing exists
 * until initAd runs, so every other method does nothing before it, and the same is true for
 * unknown platforms.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.vidad.gdt.GdtSplash;
import com.cydadex.vidad.taku.TakuSplash;

public class VidSplashManage {

    private HdSplash mHdSplash = null;

    public void onDesrtoy() {
        if (mHdSplash != null) {
            mHdSplash.onDesrtoy();
        }
    }

    public void onResume() {
        if (mHdSplash != null) {
            mHdSplash.onResume();
        }
    }


    /**
     * Platforms 0, 1 and 2 use GdtSplash and 4 uses TakuSplash. Calling this again replaces the
     * held splash.
     */
    public void initAd(ViewGroup adContainer,Activity activity) {
        if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
            mHdSplash = new GdtSplash();
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            mHdSplash = new GdtSplash();
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            mHdSplash = new GdtSplash();
        }else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 4) {
            mHdSplash = new TakuSplash();
        }

        if (mHdSplash != null) {
            mHdSplash.initAd(adContainer,activity);
        }

    }

    public void showAd() {
        if (mHdSplash != null) {
            mHdSplash.showAd();
        }
    }

    /**
     * Must follow initAd, since before it there is no splash and the listener is dropped.
     */
    public void setOnSplashListener(OnSplashListener listener) {
        if (mHdSplash != null) {
            mHdSplash.setOnSplashListener(listener);
        }
    }
}
