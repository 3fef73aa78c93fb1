/*
 * Keeps the ad container and the activity handed to initAd; desrtoy empties the container and
 * drops the activity.
 */
package com.cydadex.vidad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.vidad.HdNative;

public class GdtNative implements HdNative {
    private ViewGroup linearAd;
    private Activity activity = null;

    @Override
    public void initAd(ViewGroup hdLinearAd, Activity mActivity) {
        activity = mActivity;
        linearAd = hdLinearAd;
    }

    @Override
    public void showAd() {
    }


    @Override
    public void desrtoy() {
        // Requires initAd to have run first, because linearAd is dereferenced without a null
        // check.
        linearAd.removeAllViews();
        activity = null;
    }

    @Override
    public void onResume() {

    }
}
