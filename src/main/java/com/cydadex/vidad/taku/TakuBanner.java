package com.cydadex.vidad.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.vidad.HdBanner;

/**
 * Taku banner广告 (stand-in: loads nothing into the container)
 */
public class TakuBanner implements HdBanner {
    //广告父容器
    private ViewGroup viewGroup = null;

    public TakuBanner(ViewGroup viewGroup, Activity activity) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void load() {
        // Size used when the caller gives none.
        load(1080, 90);
    }

    @Override
    public void load(int width, int height) {
    }

    @Override
    public void stopBannerAd() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void destroy() {
        // Removes every child of the container, whoever added it. A null container passed to the
        // constructor makes this throw.
        viewGroup.removeAllViews();
    }
}
