/*
 * Banner ad contract used by VidBannerManage, covering loading and lifecycle hooks.
 */
package com.cydadex.vidad;

public interface HdBanner {
    void load();
    void load(int w, int h);
    void destroy();
    void onResume();
    void onStop();
    void stopBannerAd();
}
