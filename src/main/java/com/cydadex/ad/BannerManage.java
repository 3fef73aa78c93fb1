/*
 * Wraps a single HdBanner picked in the constructor from the configured platform and forwards load
 * and lifecycle calls to it. Platform 0 uses CsjBanner and platforms 1 and 2 use GdtBanner. Any
 * other value leaves the banner null, and every later call does nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjBanner;
import com.cydadex.ad.gdt.GdtBanner;

/**
 * Banner广告管理
 */

public class BannerManage {
    private HdBanner mHdBanner = null;

    /**
     * The platform is read once here, so a config that arrives later does not change an existing
     * banner. The layout turns white even when no banner is created.
     */
    public BannerManage(Activity activity, ViewGroup adLayout) {
        adLayout.setBackgroundColor(Color.WHITE);
        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 0) {
            mHdBanner = new CsjBanner(activity, adLayout);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
            mHdBanner = new GdtBanner(activity, adLayout);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 2) {
            mHdBanner = new GdtBanner(activity, adLayout);
        }
    }

    /**
     * Passes a fixed 1080 by 90 size to the overload, which calls the banner's load without
     * arguments.
     */
    public void load() {
        load(1080, 90);
    }

    public void load(int width, int height) {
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
