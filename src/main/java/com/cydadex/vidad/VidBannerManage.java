/*
 * Picks a banner implementation from the configured ad platform at construction and forwards load
 * and lifecycle calls to it. The choice is fixed for the object's life, so the config should be
 * loaded first. With an unknown platform no banner exists and every call does nothing.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.vidad.gdt.GdtBanner;
import com.cydadex.vidad.taku.TakuBanner;

public class VidBannerManage {
    private HdBanner mHdBanner = null;
    public VidBannerManage(Activity activity,ViewGroup adContainer){
        // The background is set white before the banner is created.
        adContainer.setBackgroundColor(Color.WHITE);
        // Platforms 0, 1 and 2 map to GdtBanner and 4 maps to TakuBanner, whose constructor takes
        // the container first.
        if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
            mHdBanner = new GdtBanner(activity,adContainer);
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            mHdBanner = new GdtBanner(activity,adContainer);
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            mHdBanner = new GdtBanner(activity,adContainer);
        }else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 4) {
            mHdBanner = new TakuBanner(adContainer,activity);
        }
    }
    /**
     * Delegates with a 1080 by 90 size.
     */
    public void load() {
        load(1080,90);
    }

    /**
     * w and h are not passed on; the banner's no-argument load is called.
     */
    public void load(int w, int h) {
        if (mHdBanner != null) {
            mHdBanner.load();
        }
    }

    public void onResume() {
        if (mHdBanner != null) {
            mHdBanner.onResume();
        }
    }

    public void onStop() {
        if (mHdBanner != null) {
            mHdBanner.onStop();
        }
    }

    private void stopBannerAd() {
        if (mHdBanner != null) {
            mHdBanner.stopBannerAd();
        }
    }

    public void destroy() {
        if (mHdBanner != null) {
            mHdBanner.destroy();
        }
    }
}
