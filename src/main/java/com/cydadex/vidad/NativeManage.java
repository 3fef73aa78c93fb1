/*
 * Picks a feed ad implementation from the platform in AdVidManage's config and forwards calls to
 * it. The choice and initAd both happen in the constructor, so the config should be loaded before
 * construction. With an unknown platform no ad is created and every call does nothing.
 */
package com.cydadex.vidad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.vidad.gdt.GdtNative;
import com.cydadex.vidad.taku.TakuNative;

public class NativeManage {
    private HdNative mHdNative = null;

    public NativeManage(Activity activity, ViewGroup adContainer) {
        // The container is painted white before any ad is placed in it.
        adContainer.setBackgroundColor(Color.WHITE);
        //穿山甲广告
        if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
            // Platforms 0, 1 and 2 all use GdtNative; only 4 uses TakuNative.
            mHdNative = new GdtNative();

            //广点通广告
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            mHdNative = new GdtNative();
            //广点通广告
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            mHdNative = new GdtNative();
            //taku
        } else if (AdVidManage.getAdManage().getConfigAd().getAdPlatform() == 4) {
            mHdNative = new TakuNative();
        }

        if (mHdNative != null) {
            mHdNative.initAd(adContainer, activity);
        }
    }

    /**
     * Shows the ad prepared in the constructor; nothing is created again here.
     */
    public void load() {
        if (mHdNative != null) {
            mHdNative.showAd();
        }
    }

    public void onResume() {
    }

    public void onStop() {

    }

    public void destroy() {
        if (mHdNative != null) {
            mHdNative.desrtoy();
        }
    }


}
