/*
 * Splash implementation that records the container and the listener, and on showAd hands the
 * listener's toNextActivity call to the main thread.
 */
package com.cydadex.vidad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.vidad.HdSplash;
import com.cydadex.vidad.OnSplashListener;

public class GdtSplash implements HdSplash {
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;
    private OnSplashListener onSplashListener = null;
    //是否点击了广告
    private boolean isClickAd = false;

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
        mSplashContainer = viewGroup;
    }

    @Override
    public void setOnSplashListener(OnSplashListener mOnSplashListener) {
        onSplashListener = mOnSplashListener;
    }

    @Override
    public void showAd() {
        // Posting to the main looper defers the call until the current main-thread work finishes.
        // The listener must be set before the runnable runs, because it is dereferenced inside it.
        handler.post(() -> onSplashListener.toNextActivity());
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDesrtoy() {

    }
}
